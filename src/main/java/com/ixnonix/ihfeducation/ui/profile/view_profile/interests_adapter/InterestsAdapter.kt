/*
 * Builds rows for a list of PersonaItem interests. onCreateViewHolder inflates an
 * ItemInterestBinding into the inherited binding field and wraps it in an InterestsViewHolder,
 * which shows the title and the icon.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile.interests_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.databinding.ItemInterestBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class InterestsAdapter(private val mContext: Context) :
    BaseAdapter<PersonaItem, InterestsViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, windowType: Int): InterestsViewHolder {
        binding = ItemInterestBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        return InterestsViewHolder(binding as ItemInterestBinding, mContext)
    }

    /**
     * The field holds only the most recently inflated binding, so this drops that one reference;
     * each holder keeps its own binding.
     */
    override fun clearViewBinding() {
        binding = null
    }

}
