/*
 * Feedback body whose Gson keys match its property names exactly, with all five fields nullable
 * and defaulting to null.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("email") val email: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("feedback_type") val feedback_type: Int? = null,
    @SerializedName("feedback_title") val feedback_title: String? = null,
    @SerializedName("feedback_message") val feedback_message: String? = null
)
