/*
 * Shows one Activity in a list row by passing its title through alternate() and writing the result
 * into the row's title text view.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile.activities_adapter

import android.content.Context
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.databinding.ItemActivityBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.alternate

class ActivitiesViewHolder(private val binding: ItemActivityBinding, private val mContext: Context) :
    BaseViewHolder<Activity>(binding) {

    override fun bind(item: Activity) {
        item.run {
            bindActivityTitle(title)
        }
    }

    private fun bindActivityTitle(title: String?) {
        // A null title skips alternate() and sets null text, which the TextView shows as empty.
        binding.txtExperiencesTitle.text = title?.alternate()
    }
}
