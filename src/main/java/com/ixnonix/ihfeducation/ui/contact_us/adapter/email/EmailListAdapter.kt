/*
 * Creates the rows of an email list in the same way as the address adapter. Each
 * onCreateViewHolder call inflates an email row and stores it in the shared binding field. It then
 * passes that binding, the context and the optional listener to an EmailListViewHolder, and
 * clearViewBinding resets the field to null.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.email

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixnonix.ihfeducation.databinding.ItemContactUsEmailBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class EmailListAdapter(
    private val mContext: Context,
    mPhoneListItemClickListener: ListItemClickListener<String>? = null,
) :
    BaseAdapter<String, EmailListViewHolder>(mListItemClickListener = mPhoneListItemClickListener) {

    /**
     * This may be null, in which case holders are built without a listener and taps do nothing.
     */
    private val mPhoneListItemClickListener: ListItemClickListener<String>? =
        mPhoneListItemClickListener

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EmailListViewHolder {
        binding = ItemContactUsEmailBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )
        return EmailListViewHolder(
            binding = binding as ItemContactUsEmailBinding,
            mEmailListItemClickListener = mPhoneListItemClickListener,
            mContext = mContext
        )
    }

    override fun clearViewBinding() {
        binding = null
    }

}
