/*
 * Pairs a list of Activity items with a total count held apart from the list's size.
 */
package com.ixnonix.ihfeducation.data.models.activities

import com.ixnonix.ihfeducation.data.models.loginresponse.Activity

data class ActivitiesListingResponse(
    val items: ArrayList<Activity>,
    val totalCount: Int
)
