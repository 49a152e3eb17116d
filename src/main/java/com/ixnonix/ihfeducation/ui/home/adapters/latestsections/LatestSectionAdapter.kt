/*
 * Builds the row views for a list of LatestSection items, in the same way as the chapter adapter.
 * Each new row inflates an ItemSectionHomeBinding and stores it in the base through setBinding.
 * That binding is then passed, with the context and the section click listener, to a
 * LatestSectionViewHolder.
 */
package com.ixnonix.ihfeducation.ui.home.adapters.latestsections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestSection
import com.ixnonix.ihfeducation.databinding.ItemSectionHomeBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class LatestSectionAdapter(
    private val mContext: Context,
    private val mILatestSectionClickListener: ILatestSectionClickListener

) :
    BaseAdapter<LatestSection, LatestSectionViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): LatestSectionViewHolder {
        setBinding(
            ItemSectionHomeBinding.inflate(
                LayoutInflater.from(mContext), viewGroup, false
            )
        )

        // The cast relies on the setBinding call just above having stored this binding type.
        return LatestSectionViewHolder(
            getBinding() as ItemSectionHomeBinding,
            mContext,
            mILatestSectionClickListener
        )
    }

    override fun clearViewBinding() {
        setBinding(null)
    }
}
