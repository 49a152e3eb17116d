/*
 * Builds the rows of the quick-link list. Each new row inflates an ItemQuickLinksBinding into the
 * inherited binding slot and wraps it in a QuickLinksViewHolder. The holder gets the same optional
 * click listener that is passed to the base adapter. clearViewBinding empties that slot.
 */
package com.ixnonix.ihfeducation.ui.quick_links.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.databinding.ItemQuickLinksBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class QuickLinksAdapter(
    private val mContext: Context,
    private val mQuickLinksItemClickListener: ListItemClickListener<ItemQuickLink> ?= null
) :
    BaseAdapter<ItemQuickLink, QuickLinksViewHolder>(
        mListItemClickListener =  mQuickLinksItemClickListener
    ) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): QuickLinksViewHolder {
        // The inflated binding is stored in the inherited property, and the cast below reads it
        // back. Passing false for attachToRoot means the parent only supplies layout params.
        binding = ItemQuickLinksBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )

        return QuickLinksViewHolder(
            binding as ItemQuickLinksBinding, mContext,
            mQuickLinksItemClickListener = mQuickLinksItemClickListener
        )
    }

    override fun clearViewBinding() {
        binding = null
    }

}
