/*
 * Shows one postal address and reports taps on its row. bind first writes the address text, then
 * installs a click handler that passes the bound item and the current position to the listener.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.addresses

import android.content.Context

import com.ixnonix.ihfeducation.data.models.contactUs.PostalAddress
import com.ixnonix.ihfeducation.databinding.ItemContactUsAddressBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.addUnderLineToText

class AddressListViewHolder(
    private val binding: ItemContactUsAddressBinding,
    private val mContext: Context,
    mAddressListItemClickListener: ListItemClickListener<PostalAddress>? = null
) : BaseViewHolder<PostalAddress>(binding, mAddressListItemClickListener) {

    private val mAddressListItemClickListener: ListItemClickListener<PostalAddress>? =
        mAddressListItemClickListener

    override fun bind(item: PostalAddress) {
        bindAddressData(item.address)
        bindAddressItemClickListener(item)
    }

    private fun bindAddressData(address: String?) {
        binding.tvAddress.addUnderLineToText(address)
    }


    private fun onAddressItemClicked(item: PostalAddress) {
        // With no listener the tap is ignored. adapterPosition is read at tap time, so it reflects
        // where the row sits then, not where it sat at bind time.
        mAddressListItemClickListener?.onItemClick(
            item = item,
            position = adapterPosition
        )
    }

    private fun bindAddressItemClickListener(item: PostalAddress) {
        // This replaces any handler from a previous bind, so a recycled row reports its newly
        // bound item.
        itemView.setOnClickListener {
            onAddressItemClicked(item)
        }
    }

}
