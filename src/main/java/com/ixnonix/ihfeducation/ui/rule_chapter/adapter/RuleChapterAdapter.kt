/*
 * Creates the rows of a rule chapter list of ItemRule. Each view holder gets a freshly inflated
 * ItemRuleChapterBinding along with the shared click listener and context. Filling the row with
 * data is left to RuleChapterViewHolder.bind.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.databinding.ItemRuleChapterBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class RuleChapterAdapter(
    private val mContext: Context,
    private val iRuleChapterClickListener: IRuleChapterClickListener
) :
    BaseAdapter<ItemRule, RuleChapterViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RuleChapterViewHolder {
        // Passing false leaves attaching the row to the caller; viewGroup only supplies the layout
        // parameters.
        val binding = ItemRuleChapterBinding.inflate(
            LayoutInflater.from(mContext),
            viewGroup,
            false
        )

        // This runs once per created holder, so setBinding receives each row's binding in turn,
        // the latest one last.
        setBinding(binding)
        return RuleChapterViewHolder(binding, iRuleChapterClickListener, mContext)
    }

    /**
     * Hands null to setBinding in place of the reference last passed in onCreateViewHolder.
     */
    override fun clearViewBinding() {
        setBinding(null)
    }
}
