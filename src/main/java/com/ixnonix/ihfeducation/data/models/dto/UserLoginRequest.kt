package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The body of the email and password login.
 */
data class UserLoginRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null
) {
    /**
     * For callers that name the email the username; it is sent as the email all the same.
     */
    constructor(username: String?, password: String?) : this(email = username, password = password)
}
