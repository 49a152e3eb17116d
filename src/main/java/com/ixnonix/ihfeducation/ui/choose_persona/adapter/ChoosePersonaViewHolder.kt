/*
 * Fills one persona row from a PersonaItem: click handling, title, checked state and icon. A
 * checked item shows the tick image with a blue border, and an unchecked one hides it with a white
 * border. A click passes the item and the holder's position at click time to the optional
 * listener, and nothing happens when there is no listener.
 */
package com.ixnonix.ihfeducation.ui.choose_persona.adapter

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.databinding.ItemChoosePersonaBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.loadImageFromUrl
import com.ixnonix.ihfeducation.utils.setVisibilityState
import com.ixnonix.ihfeducation.utils.Constants

class ChoosePersonaViewHolder(
    private val binding: ItemChoosePersonaBinding,
    private val mContext: Context,
    private val mChoosePersonaItemClickListener: ListItemClickListener<PersonaItem>? = null
) : BaseViewHolder<PersonaItem>(binding, mChoosePersonaItemClickListener) {

    /**
     * Every view state is set on each call, so a recycled holder keeps nothing from the item it
     * showed before.
     */
    override fun bind(dataItem: PersonaItem) {
        bindPersonaItemClick(dataItem)
        bindPersonaTitle(dataItem.persona_title)
        bindIsItemChecked(dataItem.isChecked)
        bindPersonaIcon(dataItem.persona_icone_url)
    }

    private fun bindPersonaIcon(personaIcon: String?) {
        binding.imgPersona.loadImageFromUrl(personaIcon,R.drawable.ic_persona_placeholder,
            preferredHeight = Constants.General.PREFERRED_PERSONA_IMAGE_HEIGHT,
            preferredWidth = Constants.General.PREFERRED_PERSONA_IMAGE_WIDTH)
    }

    /**
     * Both branches set the tick visibility and the background, so a recycled row cannot keep the
     * previous item's highlight.
     */
    private fun bindIsItemChecked(isItemChecked: Boolean) {
        if (isItemChecked) {
            binding.imgChoosePersona.setVisibilityState(visible = true)

            binding.clPersona.setBackgroundResource(R.drawable.view_blue_border)
        } else {
            binding.imgChoosePersona.setVisibilityState(
                visible = false
            )

            binding.clPersona.setBackgroundResource(R.drawable.view_white_border)
        }
    }

    private fun bindPersonaTitle(title: String?) {
        binding.txtPersona.text = title.alternate()
    }

    private fun bindPersonaItemClick(dataItem: PersonaItem) {
        // The listener is replaced on each bind so that it captures the item now shown, not one
        // from an earlier bind.
        itemView.setOnClickListener { onPersonaDataClicked(dataItem) }
    }

    private fun onPersonaDataClicked(item: PersonaItem) {
        // adapterPosition is read when the click happens, so it reflects moves after binding; it
        // can be RecyclerView.NO_POSITION (-1) if the item was removed.
        mChoosePersonaItemClickListener?.onItemClick(item, adapterPosition)
    }
}
