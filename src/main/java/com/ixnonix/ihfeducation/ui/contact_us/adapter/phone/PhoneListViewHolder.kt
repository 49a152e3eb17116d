/*
 * Shows one phone number string in a list row and forwards taps on that row to the optional
 * listener, along with the row's adapter position. bind first draws the text and then sets the
 * click handler. As a result, each rebinding replaces both the text and the listener for the new
 * string.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.phone

import android.content.Context
import com.ixnonix.ihfeducation.databinding.ItemContactUsPhoneBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.addUnderLineToText
import com.ixnonix.ihfeducation.utils.isAnOddNumber
import com.ixnonix.ihfeducation.utils.phoneWithDash

class PhoneListViewHolder(
    private val binding: ItemContactUsPhoneBinding,
    private val mContext: Context,
    private val mPhoneListItemClickListener: ListItemClickListener<String>? = null
) : BaseViewHolder<String>(binding, mPhoneListItemClickListener) {
    override fun bind(item: String) {
        bindPhoneData(item)
        bindPhoneItemClickListener(item)
    }

    private fun bindPhoneData(item: String) {
        // Rows alternate by adapter position. Odd positions show the dashed form of the number,
        // underlined from index 4 to its end. Even positions show the raw string underlined in
        // full. For example, the row at position 1 underlines from the fifth character of the
        // dashed text onward.
        if (adapterPosition.isAnOddNumber()) {
            binding.tvPhone.addUnderLineToText(
                item.phoneWithDash(),
                startIndex = 4,
                endIndex = item.phoneWithDash().length
            )
        } else {
            binding.tvPhone.addUnderLineToText(item, startIndex = 0, endIndex = item.length)
        }
    }

    private fun onPhoneItemClicked(item: String) {
        // adapterPosition is read when the tap happens, not when the row was bound. With no
        // listener, the tap does nothing.
        mPhoneListItemClickListener?.onItemClick(item, adapterPosition)
    }

    private fun bindPhoneItemClickListener(item: String) {
        // The lambda captures this bind call's item, so a recycled holder reports its newest
        // string.
        itemView.setOnClickListener { onPhoneItemClicked(item) }
    }
}
