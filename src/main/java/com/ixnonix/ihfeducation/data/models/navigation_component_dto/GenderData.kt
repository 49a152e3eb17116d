/*
 * Wraps one GenderKey, which may be null, in a Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import com.ixnonix.ihfeducation.data.models.gender.GenderKey

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenderData(
        val gender: GenderKey?
): Parcelable
