/*
 * Wraps a single ActivityRecord for Gson, sent under the JSON key activity_records.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.ActivityRecord

data class ManageActivitiesRequest(
    @SerializedName(value =  "activity_records")
    val activityRecord: ActivityRecord
)
