/*
 * Implements the local data source with hard-coded data and no stored state. Every call builds a
 * new list, so a caller that edits the result does not change what later calls return. Dagger can
 * build it through the empty @Inject constructor.
 */
package com.ixnonix.ihfeducation.data.local

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.data.models.MoreMenuId
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.data.models.contactUs.FeedbackTypes
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.data.models.gender.GenderKey
import javax.inject.Inject

class LocalDataSource @Inject constructor() : ILocalDataSource {

    override fun getMoreList(): ArrayList<MoreItem> {
        return arrayListOf(
            MoreItem(R.string.introduction, MoreMenuId.INTRODUCTION),
            MoreItem(R.string.about_us, MoreMenuId.ABOUT_US),
            MoreItem(R.string.contact_us, MoreMenuId.CONTACT_US),
            MoreItem(R.string.quick_links, MoreMenuId.QUICK_LINKS)
        )
    }

    /**
     * All three genders are created with the third argument false, so no entry starts in that
     * state.
     */
    override fun getGenders(): ArrayList<Gender> {
        return arrayListOf(
            Gender(R.string.female, GenderKey.FEMALE, false),
            Gender(R.string.male, GenderKey.MALE, false),
            Gender(R.string.prefer_not_to_say, GenderKey.NOT_TO_SAY, false)
        )
    }

    /**
     * Makes one FeedBackItem per FeedbackTypes constant, in declaration order, copying that
     * constant's id and titleResId.
     */
    override fun getFeedbackTypes(): ArrayList<FeedBackItem> {
        return ArrayList(FeedbackTypes.values().map {
            FeedBackItem(it.id, it.titleResId)
        })
    }
}
