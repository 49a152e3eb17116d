/*
 * Inflates feedback-type rows and wraps each in a FeedbackListViewHolder. Each holder gets the
 * same optional click listener that the base adapter receives. The last inflated binding stays in
 * the base class's binding field until clearViewBinding sets it to null.
 */
package com.ixnonix.ihfeducation.ui.contact_us.feedback_type.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.databinding.ItemFeedbackTypeBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class FeedbackListAdapter(
    private val mContext: Context,
    listener: ListItemClickListener<FeedBackItem>? = null
) : BaseAdapter<FeedBackItem, FeedbackListViewHolder>(mListItemClickListener = listener) {

    private val mFeedbackListItemClickListener = listener

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FeedbackListViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = ItemFeedbackTypeBinding.inflate(
            LayoutInflater.from(mContext), viewGroup,
            false
        )
        (binding as ItemFeedbackTypeBinding).apply {
            return FeedbackListViewHolder(this, mContext, mFeedbackListItemClickListener)
        }
    }

    override fun clearViewBinding() {
        binding = null
    }
}
