/*
 * Parcelable navigation argument identifying a category by its id, with an optional title.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDetailsData(val id: Int, val title: String?) : Parcelable
