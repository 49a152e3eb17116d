/*
 * Gson body with an ID token, provider, profile data and device token; only deviceType, defaulting
 * to 1, is non-nullable.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Only email and externalMail are var; externalMail is an Int defaulting to 0.
 */
data class SocialRegistrationRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("profile_picture")
    val profilePicture: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("external_email")
    var externalMail: Int? = 0,
    @SerializedName("device_type")
    val deviceType: Int = 1
)
