/*
 * Binds one Gender row. It turns the item's string resource into text, shows the selection image
 * only for the selected item, and forwards row clicks with the current position.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.adapter

import android.content.Context
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.databinding.ItemGenderBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.show

class GenderViewHolder(
    private val mItemGenderBinding: ItemGenderBinding,
    private val mGenderClickListener: ListItemClickListener<Gender>?,
    private val mContext: Context
) : BaseViewHolder<Gender>(mItemGenderBinding) {


    override fun bind(item: Gender) {
        // item.gender is a string resource id, resolved here against the row's context.
        val gender = itemView.context.getString(item.gender)
        bindCountryName(gender)
        bindCountryClick(item)
        bindShowSelectedImage(item.isSelected)
    }

    private fun bindCountryName(gender: String) {
        mItemGenderBinding.txtGenderName.text = gender.alternate()
    }

    private fun bindCountryClick(gender: Gender) {
        // layoutPosition is read when the click happens, not when the row is bound. When the
        // listener is null, clicks do nothing.
        itemView.setOnClickListener { mGenderClickListener?.onItemClick(gender, layoutPosition) }
    }

    private fun bindShowSelectedImage(isSelected : Boolean) {
        // Both branches are needed because a recycled row keeps the image visibility from its
        // previous item.
        if (isSelected) mItemGenderBinding.imgSelectedGender.show()
        else mItemGenderBinding.imgSelectedGender.hide()
    }
}
