/*
 * Bundles an optional Experiences value, a required title and an integer direction into a
 * Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences

import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageExperienceData(
        val experience: Experiences?,
        val title: String,
        val direction: Int
) : Parcelable
