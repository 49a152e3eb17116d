/*
 * Contract for the fixed, app-side lists: the More menu entries, the gender choices and the
 * feedback types. Each list is returned as a mutable ArrayList.
 */
package com.ixnonix.ihfeducation.data.local

import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.data.models.gender.Gender

interface ILocalDataSource {
    fun getMoreList(): ArrayList<MoreItem>
    fun getGenders(): ArrayList<Gender>
    fun getFeedbackTypes(): ArrayList<FeedBackItem>
}
