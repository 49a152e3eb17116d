/*
 * Parcelable id and optional title, with Parcel code generated by Parcelize.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubcategoryDetailsData(
    val id: Int,val title: String?
):Parcelable
