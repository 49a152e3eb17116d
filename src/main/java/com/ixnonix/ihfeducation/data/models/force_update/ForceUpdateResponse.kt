/*
 * Carries the required minimum app version, mapped from JSON key min_version.
 */
package com.ixnonix.ihfeducation.data.models.force_update

import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @SerializedName("min_version")
    val minVersion: String? = null
)
