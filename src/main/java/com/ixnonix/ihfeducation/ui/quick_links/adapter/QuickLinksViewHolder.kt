/*
 * Shows one quick link as an underlined title and sends taps on the row to the optional listener,
 * along with the item and its adapter position. bind sets the click handler every time it runs, so
 * the handler always holds the item most recently bound.
 */
package com.ixnonix.ihfeducation.ui.quick_links.adapter

import android.content.Context
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.databinding.ItemQuickLinksBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.addUnderLineToText

class QuickLinksViewHolder(
    private val binding: ItemQuickLinksBinding,
    private val mContext: Context,
    private val mQuickLinksItemClickListener: ListItemClickListener<ItemQuickLink> ?= null
) :
    BaseViewHolder<ItemQuickLink>(binding = binding,listItemClickListener = mQuickLinksItemClickListener) {

    override fun bind(item: ItemQuickLink) {
        with(binding) {
            bindQuickLinkTitle(item.title)
        }

        onItemQuickLinksClicked(item)
    }

    /**
     * Underlines the whole title by running the range from 0 to its length; a null title gives an
     * empty 0..0 range.
     */
    private fun ItemQuickLinksBinding.bindQuickLinkTitle(title: String?) {
        txtQuickLinkTitle.addUnderLineToText(
            text = title,
            startIndex = 0,
            endIndex = title?.length ?: 0
        )
    }

    private fun onItemQuickLinksClicked(item: ItemQuickLink) {
        with(binding) {
            // adapterPosition is read when the tap happens, so it gives the row's position at that
            // moment.
            itemView.setOnClickListener {
                mQuickLinksItemClickListener?.onItemClick(item, adapterPosition)
            }
        }
    }
}
