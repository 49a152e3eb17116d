/*
 * Fills one feedback-type row from a FeedBackItem. The Int title goes through the getString
 * extension with an English locale, and a check mark is shown only when the item is selected.
 * Tapping the row reports the item and its current adapter position to the optional listener.
 */
package com.ixnonix.ihfeducation.ui.contact_us.feedback_type.adapter

import android.content.Context
import android.view.View
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.databinding.ItemFeedbackTypeBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.getString
import java.util.Locale

class FeedbackListViewHolder(
    private val binding: ItemFeedbackTypeBinding,
    private val mContext: Context,
    listener: ListItemClickListener<FeedBackItem>? = null
) : BaseViewHolder<FeedBackItem>(binding, listener) {

    private val mFeedbackListItemClickListener = listener

    override fun bind(item: FeedBackItem) {
        bindFeedbackTitle(item.title)
        bindFeedbackSelection(item.isSelected)
        // Each bind replaces the row's click listener, so a recycled view reports only the item it
        // shows now.
        bindPhoneItemClickListener(item)
    }

    private fun bindFeedbackTitle(title: Int) {
        binding.txtFeedBackType.text =
            title.getString(mContext, Locale.ENGLISH)
    }

    private fun bindFeedbackSelection(isSelected: Boolean) {
        if (isSelected) {
            binding.imgCheck.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the check mark's space, so rows keep the same layout whether
            // selected or not.
            binding.imgCheck.visibility = View.INVISIBLE
        }
    }

    private fun bindPhoneItemClickListener(item: FeedBackItem) {
        itemView.setOnClickListener {
            onFeedbackItemClicked(item)
        }
    }

    private fun onFeedbackItemClicked(item: FeedBackItem) {
        // adapterPosition is read at tap time, not at bind time, so it follows later moves. It is
        // RecyclerView.NO_POSITION when the item has been removed.
        mFeedbackListItemClickListener?.onItemClick(item, adapterPosition)
    }
}
