/*
 * Carries an issue's title and id, both nullable strings, as one Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueDetailsData(
        val issueTitle:String?,
        val issueId:String?
): Parcelable
