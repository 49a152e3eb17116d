/*
 * Fills one section row with its title, a nested chapter list and a view-all tap handler. The
 * section's chapter status decides what is shown. On success it calls onSuccess with the success
 * group and error layout, then builds a fresh LatestChaptersAdapter; otherwise it calls onError
 * with the error model. Chapter taps in the nested list go to the same ILatestSectionClickListener
 * as view-all taps, without their position.
 */
package com.ixnonix.ihfeducation.ui.home.adapters.latestsections

import android.content.Context
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestChapter
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestSection
import com.ixnonix.ihfeducation.databinding.ItemSectionHomeBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.home.adapters.latestchapters.LatestChaptersAdapter
import com.ixnonix.ihfeducation.utils.alternate

class LatestSectionViewHolder(
    private val binding: ItemSectionHomeBinding, private val mContext: Context,
    private val mLatestSectionClickListener: ILatestSectionClickListener
) : BaseViewHolder<LatestSection>(binding), IErrorViews {

    override fun bind(item: LatestSection) {
        bindSectionTitle(item.title)
        bindLatestChapters(item.latestChaptersStatus)

        onViewAllClickListener(item)
    }

    private fun bindLatestChapters(latestChaptersStatus: Status<ArrayList<LatestChapter>>?) {
        // When the status is null, neither branch runs, so a reused row keeps the views and nested
        // list it showed for its previous section.
        latestChaptersStatus?.let {
            if (it.isSuccess) {
                onSuccess(binding.grpSuccessViews,binding.errorLayout.layoutError)
                bindLatestChaptersAdapter(it.data)
            } else
                onError(mContext,binding.errorLayout.layoutError,it.errorModel!!,binding.grpSuccessViews)
        }
    }

    private fun bindLatestChaptersAdapter(latestChapters: ArrayList<LatestChapter>?) {
        // A new adapter is built on every bind. The lambda stands in for ListItemClickListener and
        // drops the position, because the section listener takes only the chapter.
        val latestChapterAdapter=LatestChaptersAdapter(mContext){ item: LatestChapter, position: Int ->
            mLatestSectionClickListener.onChapterClickListener(item)

        }

        // A null chapter list becomes an empty one, so the nested list is still given an adapter,
        // just with no rows.
        latestChapterAdapter.addItems(latestChapters?: arrayListOf())

        binding.rvLatestChapters.adapter=latestChapterAdapter
    }

    private fun bindSectionTitle(title: String?) {
        binding.txtSectionTitle.text = title.alternate()
    }


    private fun onViewAllClickListener(item: LatestSection) {
        binding.txtSectionViewAll.setOnClickListener { mLatestSectionClickListener.onViewAllClickListener(item) }
    }

}
