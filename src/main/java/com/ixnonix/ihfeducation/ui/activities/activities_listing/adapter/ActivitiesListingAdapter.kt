/*
 * Builds list rows for Activity items. Each new row inflates the item layout using the given
 * context and is wrapped in a view holder that reports clicks to the one listener passed in.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.databinding.ItemActivitiesListBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class ActivitiesListingAdapter(
    private val mContext: Context,
    private val mActivityItemClicksListener: ActivityItemClicksListener
) : BaseAdapter<Activity, ActivitiesListingViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): ActivitiesListingViewHolder {
        binding = ItemActivitiesListBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )
        // The binding field belongs to the base type, so it is cast back to the concrete layout
        // binding. Each call overwrites it, so it holds only the most recently inflated row.
        return ActivitiesListingViewHolder(
            binding as ItemActivitiesListBinding,
            mContext,
            mActivityItemClicksListener
        )
    }

    /**
     * Releases only the adapter's reference to the last inflated row. Each view holder keeps its
     * own binding.
     */
    override fun clearViewBinding() {
        binding = null
    }
}
