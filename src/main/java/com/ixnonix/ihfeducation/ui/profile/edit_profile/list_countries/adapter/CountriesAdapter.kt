/*
 * Builds the rows of a country list. onCreateViewHolder inflates an ItemCountriesBinding, stores
 * it in the inherited binding field, and passes it to a new CountriesViewHolder along with the
 * click listener and context. clearViewBinding drops that stored reference.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.databinding.ItemCountriesBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class CountriesAdapter(
    private val mContext: Context,
    private val mCountriesClickListener: ListItemClickListener<Country>? = null
) : BaseAdapter<Country, CountriesViewHolder>(mListItemClickListener = mCountriesClickListener) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CountriesViewHolder {
        binding = ItemCountriesBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup, false
        )
        // The cast works only because binding was set to an ItemCountriesBinding just above. The
        // same listener reaches both the base class and every holder.
        return CountriesViewHolder(
            binding as ItemCountriesBinding,
            mCountriesClickListener,
            mContext
        )
    }

    override fun clearViewBinding() {
        binding = null
    }

}
