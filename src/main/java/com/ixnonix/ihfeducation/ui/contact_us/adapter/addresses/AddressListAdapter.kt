/*
 * Creates the rows of a postal-address list. onCreateViewHolder inflates an address row from the
 * stored context and stores it in the shared binding field. It then wraps that binding and the
 * click listener in an AddressListViewHolder. The field only ever holds the most recently inflated
 * row, and clearViewBinding resets it to null.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.addresses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixnonix.ihfeducation.data.models.contactUs.PostalAddress
import com.ixnonix.ihfeducation.databinding.ItemContactUsAddressBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class AddressListAdapter(
    private val mContext: Context,
    mAddressListItemClickListener: ListItemClickListener<PostalAddress>,
) :
    BaseAdapter<PostalAddress, AddressListViewHolder>(mListItemClickListener = mAddressListItemClickListener) {

    /**
     * The same listener is also handed to BaseAdapter; keeping it here lets each new holder
     * receive it.
     */
    private val mAddressListItemClickListener: ListItemClickListener<PostalAddress> =
        mAddressListItemClickListener

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AddressListViewHolder {
        binding = ItemContactUsAddressBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )
        return AddressListViewHolder(
            binding as ItemContactUsAddressBinding, mContext, mAddressListItemClickListener
        )
    }

    override fun clearViewBinding() {
        binding = null
    }

}
