/*
 * Pairs an integer id with one MoreMenuId value in an immutable data class.
 */
package com.ixnonix.ihfeducation.data.models

data class MoreItem(
    val id: Int,
    val directionId : MoreMenuId
)
