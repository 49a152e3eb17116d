/*
 * Bundles a required title, an optional Activity and an integer direction into a Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import com.ixnonix.ihfeducation.data.models.loginresponse.Activity

import kotlinx.parcelize.Parcelize

/**
 * As a plain class, instances compare by identity and have no generated copy.
 */
@Parcelize
class ManageActivitiesData(
        val title: String,
        val activity: Activity?,
        val direction: Int
) : Parcelable
