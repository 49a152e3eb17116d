/*
 * Displays one fax string per row, with no click handling. bind sets tvFax to the result of
 * calling alternate on the item.
 */
package com.ixnonix.ihfeducation.ui.contact_us.adapter.fax

import android.content.Context

import com.ixnonix.ihfeducation.databinding.ItemContactUsFaxBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.alternate

class FaxListViewHolder(
    private val binding: ItemContactUsFaxBinding,
    private val mContext: Context
) : BaseViewHolder<String>(binding) {


    override fun bind(item: String) {
        bindFaxData(item)
    }

    private fun bindFaxData(item: String) {
        binding.tvFax.text = item.alternate()
    }


}
