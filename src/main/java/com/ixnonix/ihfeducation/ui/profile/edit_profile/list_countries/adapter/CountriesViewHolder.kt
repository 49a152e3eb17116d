/*
 * Fills one country row from a Country item. bind sets the name text, attaches a click handler and
 * shows or hides the selected-indicator image according to item.isSelected.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.adapter

import android.content.Context
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.databinding.ItemCountriesBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.show

class CountriesViewHolder(
    private val mItemCountriesBinding: ItemCountriesBinding,
    private val mCountriesClickListener: ListItemClickListener<Country>?,
    private val mContext: Context
) : BaseViewHolder<Country>(mItemCountriesBinding) {
    override fun bind(item: Country) {
        bindCountryName(item.name)
        bindCountryClick(item)
        bindShowSelectedImage(item.isSelected)
    }


    private fun bindCountryName(name: String?) {
        mItemCountriesBinding.txtCountryName.text = name.alternate()
    }

    private fun bindCountryClick(item: Country) {
        // The position is read with layoutPosition when the row is clicked, not when it is bound.
        // If no listener was given, the click does nothing.
        itemView.setOnClickListener {
            mCountriesClickListener?.onItemClick(item, layoutPosition)
        }
    }

    private fun bindShowSelectedImage(isSelected: Boolean) {
        // Holders are recycled, so both branches are needed. Without hide(), a reused row could
        // keep a previous item's indicator.
        if (isSelected) {
            mItemCountriesBinding.imgSelectedCountry.show()
        } else {
            mItemCountriesBinding.imgSelectedCountry.hide()
        }
    }

}
