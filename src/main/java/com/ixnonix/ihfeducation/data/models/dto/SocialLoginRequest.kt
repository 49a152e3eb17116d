/*
 * Gson body with an ID token, provider and device token, all mutable, plus deviceType that
 * defaults to 1.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

data class SocialLoginRequest(
    @SerializedName("id_token")
    var idToken: String? = null,
    @SerializedName("provider")
    var provider: String? = null,
    @SerializedName("device_token")
    var deviceToken: String? = null,
    @SerializedName("device_type")
    val deviceType: Int = 1
)
