/*
 * Fills one rule-module row from an ItemModule by setting the title text, loading a thumbnail
 * derived from the item's youtubeLink, and setting a click handler. bind runs these three steps
 * each time the holder is reused, so each rebind replaces the previous title, image and listener.
 */
package com.ixnonix.ihfeducation.ui.rule_module.adapter

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.databinding.ItemRuleModuleBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.loadImageFromUrl

class RuleModuleViewHolder(
    binding: ItemRuleModuleBinding,
    mContext: Context,
    mRuleModuleItemClickListener: ListItemClickListener<ItemModule>? = null
) :
    BaseViewHolder<ItemModule>(binding, mRuleModuleItemClickListener) {

    /**
     * The constructor parameters are kept as private properties so that the helper methods below
     * can reach the typed row binding and the listener.
     */
    private val binding: ItemRuleModuleBinding = binding
    private val mContext: Context = mContext
    private val mRuleModuleItemClickListener: ListItemClickListener<ItemModule>? = mRuleModuleItemClickListener

    override fun bind(item: ItemModule) {
        bindRuleModuleTitle(item.title)
        bindRuleModuleImage(item.youtubeLink)
        onRuleModuleClicked(item)
    }

    private fun bindRuleModuleTitle(title: String?) {
        binding.txtModuleTitle.text = title.alternate()
    }

    private fun bindRuleModuleImage(youtubeLink: String?) {
        val thumbnail = Constants.URL.getYoutubeThumbnail(youtubeLink)
        // The placeholder drawable is passed along with the URL so the row has an image to use
        // when the thumbnail is not available.
        binding.imgRuleModule.loadImageFromUrl(thumbnail, R.drawable.ic_placeholder)
    }

    private fun onRuleModuleClicked(item: ItemModule) {
        // The lambda captures this bind's item, so a recycled row reports its current item and not
        // an earlier one.
        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not when the row is bound. A null
            // listener makes the click do nothing.
            mRuleModuleItemClickListener?.onItemClick(item, adapterPosition)
        }
    }
}
