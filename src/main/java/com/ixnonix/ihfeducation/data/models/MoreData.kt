/*
 * Wraps the list of More menu items as a single value.
 */
package com.ixnonix.ihfeducation.data.models

data class MoreData(val moreItems: ArrayList<MoreItem>)
