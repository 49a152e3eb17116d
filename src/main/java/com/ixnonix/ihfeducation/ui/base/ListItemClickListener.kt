/*
 * A fun interface, so a lambda can receive the clicked item and its position.
 */
package com.ixnonix.ihfeducation.ui.base

fun interface ListItemClickListener<in Item> {
    fun onItemClick(item: Item, position: Int)
}
