/*
 * Gson body holding an email and id_token, each nullable and null by default.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

data class ResendVerificationEmailRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null
)
