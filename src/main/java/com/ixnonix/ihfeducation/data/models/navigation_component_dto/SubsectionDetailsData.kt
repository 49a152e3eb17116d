/*
 * Parcelable id and nullable title; both are required constructor arguments, without defaults.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubsectionDetailsData(
    val id: Int,
    val title: String?
):Parcelable
