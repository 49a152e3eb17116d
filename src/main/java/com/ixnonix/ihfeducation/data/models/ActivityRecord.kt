/*
 * Holds one activity record read from JSON by Gson. Every field is nullable and defaults to null,
 * so a missing key leaves null.
 */
package com.ixnonix.ihfeducation.data.models

import com.google.gson.annotations.SerializedName

data class ActivityRecord(
    @SerializedName(value = "id") val id: Int? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "description") val description: String? = null,
    @SerializedName(value = "is_deleted") val isDeleted: Int? = null
)
