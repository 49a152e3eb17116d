/*
 * Pairs a required id and type string with PagingModel's inherited members.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.ixnonix.ihfeducation.data.models.PagingModel

data class AlbumDetailsRequest(
    val id: Int,
    val type: String
): PagingModel()
