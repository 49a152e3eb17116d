/*
 * Pairs a required Experiences value with an integer direction as one Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperienceDetailsData(
        val experiences: Experiences,
        val direction: Int
) : Parcelable
