/*
 * Bundles an optional message, a Status wrapping an Activity and an integer direction; only
 * message and status can be reassigned.
 */
package com.ixnonix.ihfeducation.data.models.activities

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity

data class UpdatedActivityResponse(
    var message: String?,
    var activityStatus: Status<Activity>,
    val direction: Int,
)
