/*
 * Builds the view holders for a list of phone number strings. Each holder gets the inflated
 * contact-us phone row and the optional click listener, which is also passed to the base adapter.
 * The most recently inflated row binding is kept in the inherited binding field until
 * clearViewBinding drops it.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.phone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.databinding.ItemContactUsPhoneBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class PhoneListAdapter(
    private val mContext: Context,
    private val mPhoneListItemClickListener: ListItemClickListener<String>? = null
) : BaseAdapter<String, PhoneListViewHolder>(
    mListItemClickListener = mPhoneListItemClickListener
) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PhoneListViewHolder {
        binding =
            ItemContactUsPhoneBinding.inflate(
                LayoutInflater.from(mContext),
                viewGroup,
                false
            )
        // The inherited binding field is cast back to the concrete row binding that was assigned
        // to it just above.
        return PhoneListViewHolder(
            binding = binding as ItemContactUsPhoneBinding,
            mContext,
            mPhoneListItemClickListener
        )
    }

    /**
     * Drops only the reference to the last inflated row binding. Holders that were already created
     * keep their own bindings.
     */
    override fun clearViewBinding() {
        binding = null
    }
}
