/*
 * Fills one interest row from a PersonaItem. bind sends persona_title through alternate() into the
 * title text view and hands persona_icone_url to loadImageFromUrl for the row's image.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile.interests_adapter

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.databinding.ItemInterestBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.loadImageFromUrl

class InterestsViewHolder(private val binding: ItemInterestBinding, private val mContext: Context) :
    BaseViewHolder<PersonaItem>(binding) {

    override fun bind(item: PersonaItem) {
        item.run {
            bindInterestsTitle(persona_title)
            bindInterestsImage(persona_icone_url)
        }
    }

    private fun bindInterestsImage(url: String?) {
        // The URL may be null and is passed on unchanged together with ic_persona_placeholder.
        // What shows for a missing URL is decided inside loadImageFromUrl.
        binding.imgInterests.loadImageFromUrl(url, R.drawable.ic_persona_placeholder)
    }

    private fun bindInterestsTitle(title: String?) {
        // A null title sets null text, so the title view shows empty.
        binding.txtInterestsTitle.text = title?.alternate()
    }

}
