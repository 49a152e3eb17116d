/*
 * Creates fax rows. onCreateViewHolder inflates a fax row, keeps it in the shared binding field
 * and wraps it in a FaxListViewHolder without any click listener, and clearViewBinding resets the
 * field to null.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.fax

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixnonix.ihfeducation.databinding.ItemContactUsFaxBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class FaxListAdapter(
    private val mContext: Context
    ) :
    BaseAdapter<String, FaxListViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FaxListViewHolder {
        binding = ItemContactUsFaxBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )
        return FaxListViewHolder(binding = binding as ItemContactUsFaxBinding, mContext = mContext)
    }

    override fun clearViewBinding() {
        binding = null
    }

}
