/*
 * Parcelable navigation argument naming an album by id, title and date; these default to 0 and
 * nulls.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumDetailsData(
    val id: Int = 0,
    val albumTitle: String? = null,
    val albumDetailsDate: String? = null
) : Parcelable
