/*
 * Carries a highlight's numeric id and its nullable title as one Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HighlightDetailsData(
    val id: Int,
    val title: String?
) : Parcelable
