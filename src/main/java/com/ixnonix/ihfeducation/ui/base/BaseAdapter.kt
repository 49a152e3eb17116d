/*
 * Owns the item list and keeps RecyclerView in step: each change edits the list first, then sends
 * a notify call for the same positions, with replace and clear using notifyDataSetChanged. Binding
 * hands the item at a position to the holder's bind.
 */
package com.ixnonix.ihfeducation.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<Item, ViewHolder : BaseViewHolder<Item>>(
    protected val dataList: ArrayList<Item> = ArrayList<Item>(),
    mListItemClickListener: ListItemClickListener<Item>? = null
) : RecyclerView.Adapter<ViewHolder>() {

    private val itemClickListener: ListItemClickListener<Item>? = mListItemClickListener
    var binding: ViewBinding? = null

    /**
     * Function forms of [binding], as some adapters call them.
     */
    @JvmName("attachBinding")
    fun setBinding(viewBinding: ViewBinding?) {
        binding = viewBinding
    }

    @JvmName("currentBinding")
    fun getBinding() = binding

    fun addItems(data: ArrayList<Item>) {
        // Size is read before addAll so the range starts at the first new item: 3 existing plus 2
        // added notifies insertion at 3, count 2.
        val listSize = dataList.size
        dataList.addAll(data)
        notifyItemRangeInserted(listSize, data.size)
    }

    /**
     * Defaults to appending; position must lie in 0..size or add throws.
     */
    fun addItem(item: Item, position: Int = dataList.size) {
        dataList.add(position, item)
        notifyItemInserted(position)
    }

    fun replaceItems(newItems: ArrayList<Item>) {
        dataList.clear()
        dataList.addAll(newItems)
        notifyDataSetChanged()
    }

    fun updateItem(item: Item) {
        // Item must already be in the list, found by equals; the equal entry is swapped for this
        // instance.
        val index = dataList.indexOf(item)
        dataList[index] = item
        notifyItemChanged(index)
    }

    fun updateItem(item: Item, index: Int) {
        dataList[index] = item
        notifyItemChanged(index)
    }

    fun deleteItem(item: Item) {
        val index = dataList.indexOf(item)
        if (index != -1) {
            dataList.remove(item)
            notifyItemRemoved(index)
        }
    }

    fun deleteItem(index: Int) {
        if (dataList.size - 1 >= index) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clearItems() {
        dataList.clear()
        notifyDataSetChanged()
    }

    abstract fun clearViewBinding()

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) =
        viewHolder.bind(dataList[position])

    override fun getItemCount() = dataList.size
}
