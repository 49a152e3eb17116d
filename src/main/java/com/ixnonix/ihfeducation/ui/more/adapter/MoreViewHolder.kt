/*
 * Shows one MoreItem row. bind sets the title from the item's id, which is used as a string
 * resource id, and installs a click handler that reports the item and its current position to the
 * listener.
 */
package com.ixnonix.ihfeducation.ui.more.adapter

import android.content.Context
import android.view.View
import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.databinding.ItemMoreBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class MoreViewHolder(mOnItemClickListener: ListItemClickListener<in MoreItem>,
                     private val mItemMoreBinding: ItemMoreBinding,
                     private val mContext: Context

) : BaseViewHolder<MoreItem>(mItemMoreBinding) {

    private val mOnItemClickListener: ListItemClickListener<MoreItem>

    init {
        this.mOnItemClickListener = mOnItemClickListener as ListItemClickListener<MoreItem>
    }

    override fun bind(item: MoreItem) {
        bindSectionTitle(item.id)
        bindItemClickListener(item)
    }

    private fun bindSectionTitle(titleRes: Int) {
        // getString throws Resources.NotFoundException if the id is not a string resource.
        mItemMoreBinding.txtMoreTitle.text = mContext.getString(titleRes)
    }

    private fun bindItemClickListener(item: MoreItem) {
        // The item is captured when bind runs, but layoutPosition is read only when the click
        // happens; each rebind replaces the earlier listener.
        itemView.setOnClickListener { view: View? -> mOnItemClickListener.onItemClick(item, layoutPosition) }
    }
}
