/*
 * Parcelable pair whose defaults make TestDetailsData() hold a null id and isFromProfile false.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestDetailsData(
    val id: Int? = null,
    val isFromProfile: Boolean = false
) :Parcelable
