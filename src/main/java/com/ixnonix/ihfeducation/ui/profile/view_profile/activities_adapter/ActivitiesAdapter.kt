/*
 * Builds rows for a list of Activity items. Each new row inflates an ItemActivityBinding, stores
 * it in the binding field inherited from BaseAdapter, and wraps it in an ActivitiesViewHolder that
 * draws the title.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile.activities_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.databinding.ItemActivityBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class ActivitiesAdapter(private val mContext: Context) :
    BaseAdapter<Activity, ActivitiesViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, windowType: Int): ActivitiesViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        binding = ItemActivityBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        return ActivitiesViewHolder(binding as ItemActivityBinding, mContext)
    }

    override fun clearViewBinding() {
        binding = null
    }
}
