/*
 * Adapter that turns MoreItem entries into MoreViewHolder rows. Each new holder inflates an
 * ItemMoreBinding, stores it in the base adapter through setBinding, and gets that binding with
 * the shared click listener; clearViewBinding sets the stored binding back to null.
 */
package com.ixnonix.ihfeducation.ui.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.databinding.ItemMoreBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener

class MoreAdapter(
    private val mContext: Context,
    mItemClickListener: ListItemClickListener<in MoreItem>
) : BaseAdapter<MoreItem, MoreViewHolder>() {

    private val mItemClickListener: ListItemClickListener<MoreItem>

    init {
        // A listener that accepts MoreItem or a supertype can take MoreItem values, so the
        // unchecked cast still holds for every item this adapter passes.
        this.mItemClickListener = mItemClickListener as ListItemClickListener<MoreItem>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
        // Passing false keeps inflate from adding the row to parent, which only supplies layout
        // parameters.
        val itemMoreBinding = ItemMoreBinding.inflate(LayoutInflater.from(mContext), parent, false)
        setBinding(itemMoreBinding)
        // The binding is read back from the base class right after being stored, so the cast
        // expects the ItemMoreBinding set on the line above.
        return MoreViewHolder(mItemClickListener, binding as ItemMoreBinding, mContext)
    }

    override fun clearViewBinding() {
        setBinding(null)
    }
}
