/*
 * Fills one chapter row. The title passes through alternate into txtTitle, and the image URL is
 * loaded into imgChapter with ic_placeholder as the placeholder drawable. A click anywhere on the
 * row reports the item and its position to the listener that the adapter passed in.
 */
package com.ixnonix.ihfeducation.ui.home.adapters.latestchapters

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestChapter
import com.ixnonix.ihfeducation.databinding.ItemChapterHomeBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.loadImageFromUrl

class LatestChaptersViewHolder(
    private val binding: ItemChapterHomeBinding, private val mContext: Context,
    private val mLatestChapterClickListener: ListItemClickListener<LatestChapter>
) : BaseViewHolder<LatestChapter>(binding) {


    override fun bind(item: LatestChapter) {
        bindChapterTitle(item.title)
        bindChapterImage(item.image)


        onIssueDetailsClicked(item)
    }

    private fun bindChapterTitle(title: String?) {
        binding.txtTitle.text = title.alternate()
    }

    private fun bindChapterImage(imageUrl: String?) {
        binding.imgChapter.loadImageFromUrl(imageUrl, R.drawable.ic_placeholder)
    }


    private fun onIssueDetailsClicked(item: LatestChapter) {
        // layoutPosition is read when the click happens rather than at bind time, so the reported
        // position follows the row's latest layout place.
        itemView.setOnClickListener { mLatestChapterClickListener.onItemClick(item, layoutPosition) }
    }


}
