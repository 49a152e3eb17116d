/*
 * Fills one activity row with its title and routes delete, edit and whole-row taps to the
 * listener. Each bind registers all three handlers again, so after a row is reused its taps report
 * the item bound last.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing.adapter

import android.content.Context
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.databinding.ItemActivitiesListBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.alternate

class ActivitiesListingViewHolder(
    private val binding: ItemActivitiesListBinding,
    private val mContext: Context,
    private val onActivityItemClicksListener: ActivityItemClicksListener
) : BaseViewHolder<Activity>(binding) {

    override fun bind(item: Activity) {
        bindActivityTitle(item.title)
        onDeleteClickListener(item)
        onEditClickListener(item)
        onActivityClickListener(item)
    }

    private fun bindActivityTitle(title: String?) {
        binding.txtActivityTitle.text = title.alternate()
    }

    private fun onDeleteClickListener(item: Activity) {
        // adapterPosition is read when the tap happens, not at bind time, so it gives the row's
        // current place in the adapter. It can be RecyclerView.NO_POSITION while a change is
        // pending.
        binding.imgDelete.setOnClickListener {
            onActivityItemClicksListener.onDeleteActivityClick(item, adapterPosition)
        }
    }

    private fun onEditClickListener(item: Activity) {
        binding.imgEdit.setOnClickListener {
            onActivityItemClicksListener.onEditActivityClick(item, adapterPosition)
        }
    }

    private fun onActivityClickListener(item: Activity) {
        // Whole-row taps pass this row's binding instead of a position, so the listener can reach
        // the tapped row's views.
        itemView.setOnClickListener {
            onActivityItemClicksListener.onActivityClick(item, binding)
        }
    }
}
