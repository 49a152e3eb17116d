/*
 * Fills one rule chapter row from an ItemRule and wires its two taps to IRuleChapterClickListener.
 * bind first sets the title, image and download icon, then sets both click listeners. Each
 * listener captures the values of the current item, so a recycled row reports the item it now
 * shows.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter.adapter

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.databinding.ItemRuleChapterBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.loadImageFromUrl
import com.ixnonix.ihfeducation.utils.setVisibilityState

class RuleChapterViewHolder(
    private val binding: ItemRuleChapterBinding,
    private val iRuleChapterClickListener: IRuleChapterClickListener,
    private val mContext: Context
) :
    BaseViewHolder<ItemRule>(binding) {

    /**
     * Listeners are set on every bind, not once at construction, because each lambda captures this
     * item's values; a View holds one click listener, so rebinding replaces the old one.
     */
    override fun bind(item: ItemRule) {
        bindRuleChapterTitle(item.title)
        bindRuleChapterImage(item.image)
        shouldShowDownloadIcon(item.pdf)
        // The pdf value reaches the listener unchanged, so it may be null or empty, although the
        // step above shows the icon only for a non-empty link.
        onDownloadRuleChapterClicked(item.pdf)
        onRuleChapterClicked(item)
    }

    private fun bindRuleChapterTitle(title: String?) {
        // The nullable title passes through alternate() before it is set on the TextView.
        binding.txtTitle.text = title.alternate()
    }

    private fun bindRuleChapterImage(imageUrl: String?) =
        binding.imgRuleChapter.loadImageFromUrl(imageUrl, R.drawable.ic_placeholder)

    // Download icon is shown only when the rule has a PDF link
    private fun shouldShowDownloadIcon(pdfUrl: String?) =
        binding.imgDownload.setVisibilityState(!pdfUrl.isNullOrEmpty())

    /**
     * itemView is the whole row, so a tap anywhere except the download icon, which has its own
     * listener, reports the chapter.
     */
    private fun onRuleChapterClicked(itemRule: ItemRule) =
        itemView.setOnClickListener { iRuleChapterClickListener.onRuleChapterClick(itemRule) }

    private fun onDownloadRuleChapterClicked(downloadUrl: String?) =
        binding.imgDownload.setOnClickListener { iRuleChapterClickListener.onDownloadRuleChapterClick(downloadUrl) }

}
