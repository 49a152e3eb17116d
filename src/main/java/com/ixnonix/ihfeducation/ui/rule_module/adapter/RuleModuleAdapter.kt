/*
 * Builds rule-module rows for a RecyclerView: each new view holder gets a freshly inflated row
 * binding, the context and the optional click listener, and RuleModuleViewHolder fills the row.
 * The listener is given both to the base adapter and to every holder. The latest binding stays in
 * the inherited binding field until clearViewBinding sets it to null.
 */
package com.ixnonix.ihfeducation.ui.rule_module.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.databinding.ItemRuleModuleBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class RuleModuleAdapter(
    private val mContext: Context,
    private val mRuleModuleItemClickListener: ListItemClickListener<ItemModule>? = null
) : BaseAdapter<ItemModule, RuleModuleViewHolder>(mListItemClickListener = mRuleModuleItemClickListener) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RuleModuleViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself, and
        // attaching it here would add it twice.
        binding = ItemRuleModuleBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )
        // The cast reads back the binding just stored in the shared field, so each holder keeps
        // the row it was created with.
        return RuleModuleViewHolder(
            binding as ItemRuleModuleBinding,
            mContext,
            mRuleModuleItemClickListener
        )
    }

    override fun clearViewBinding() {
        binding = null
    }
}
