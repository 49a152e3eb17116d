/*
 * A list adapter that inflates one ItemGenderBinding per row. It passes the gender click listener
 * and the context on to each GenderViewHolder it creates.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.databinding.ItemGenderBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class GenderAdapter(
    private val mContext: Context,
    private val mGenderClickListener: ListItemClickListener<Gender>? = null
) : BaseAdapter<Gender, GenderViewHolder>(mListItemClickListener = mGenderClickListener) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GenderViewHolder {
        // The shared binding field is overwritten on every inflation, so it holds only the most
        // recently created row.
        binding =
            ItemGenderBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        // The binding is read back from the base field, so it needs a cast to ItemGenderBinding.
        return GenderViewHolder(binding as ItemGenderBinding, mGenderClickListener, mContext)
    }

    override fun clearViewBinding() {
        // Drops the reference to the last inflated binding.
        binding = null
    }

}
