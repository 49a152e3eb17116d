/*
 * Creates persona list rows by inflating the item layout and wrapping it in a
 * ChoosePersonaViewHolder. The same optional click listener goes to the base adapter and to every
 * holder. The most recently inflated binding is kept in the base class's binding field until
 * clearViewBinding sets it to null.
 */
package com.ixnonix.ihfeducation.ui.choose_persona.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.databinding.ItemChoosePersonaBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class ChoosePersonaAdapter(
    private val mContext: Context,
    private val mChoosePersonaItemClickListener: ListItemClickListener<PersonaItem>? = null
) : BaseAdapter<PersonaItem,
        ChoosePersonaViewHolder>(mListItemClickListener = mChoosePersonaItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoosePersonaViewHolder {
        // attachToParent is false because the list attaches the returned row itself.
        binding = ItemChoosePersonaBinding.inflate(LayoutInflater.from(mContext), parent, false)

        // The cast narrows the inherited binding field back to the type just assigned to it.
        return ChoosePersonaViewHolder((binding as ItemChoosePersonaBinding), mContext,
            mChoosePersonaItemClickListener)
    }

    override fun clearViewBinding() {
        binding = null
    }

}
