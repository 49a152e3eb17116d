/*
 * Builds the row views for a list of LatestChapter items. Each new row inflates an
 * ItemChapterHomeBinding and records it in the base adapter through setBinding. It then hands that
 * same binding, the context and the click listener to a LatestChaptersViewHolder, and
 * clearViewBinding drops the recorded binding again.
 */
package com.ixnonix.ihfeducation.ui.home.adapters.latestchapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestChapter
import com.ixnonix.ihfeducation.databinding.ItemChapterHomeBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class LatestChaptersAdapter(
    private val mContext: Context,
    private val mChapterItemClickListener: ListItemClickListener<LatestChapter>
) :
    BaseAdapter<LatestChapter, LatestChaptersViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): LatestChaptersViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The getBinding
        // call below returns this binding, so the two calls must stay in this order.
        setBinding(
            ItemChapterHomeBinding.inflate(
                LayoutInflater.from(mContext), viewGroup, false
            )
        )

        return LatestChaptersViewHolder(
            getBinding() as ItemChapterHomeBinding, mContext, mChapterItemClickListener
        )
    }

    override fun clearViewBinding() {
        setBinding(null)
    }
}
