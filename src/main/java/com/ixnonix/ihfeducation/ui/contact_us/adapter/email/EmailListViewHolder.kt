/*
 * Shows one email string per row. bind writes the text, then sets a click handler that sends the
 * string and the row's current position to the listener, if there is one.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.email

import android.content.Context

import com.ixnonix.ihfeducation.databinding.ItemContactUsEmailBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.addUnderLineToText

class EmailListViewHolder(
    private val binding: ItemContactUsEmailBinding,
    private val mContext: Context,
    mEmailListItemClickListener: ListItemClickListener<String>? = null
) : BaseViewHolder<String>(binding, mEmailListItemClickListener) {

    private val mEmailListItemClickListener: ListItemClickListener<String>? =
        mEmailListItemClickListener

    override fun bind(item: String) {
        bindEmailData(item)
        bindEmailItemClickListener(item)
    }

    private fun bindEmailData(item: String) {
        // The range from 0 to item.length covers the whole string, and an empty string gives 0 to
        // 0.
        binding.tvEmail.addUnderLineToText(item, 0, item.length)
    }


    private fun onEmailItemClicked(item: String) {
        mEmailListItemClickListener?.onItemClick(
            item = item,
            position = adapterPosition
        )
    }

    private fun bindEmailItemClickListener(item: String) {
        // The handler is set on every bind, replacing the previous handler of a recycled row.
        itemView.setOnClickListener {
            onEmailItemClicked(item)
        }
    }

}
