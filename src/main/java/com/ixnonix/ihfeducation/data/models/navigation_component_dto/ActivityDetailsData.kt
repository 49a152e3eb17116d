/*
 * Parcelable navigation argument that bundles an Activity with an int fromWhere, so both travel
 * together between destinations.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityDetailsData(val activity: Activity, val fromWhere: Int) : Parcelable
