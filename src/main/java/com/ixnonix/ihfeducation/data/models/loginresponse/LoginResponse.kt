package com.ixnonix.ihfeducation.data.models.loginresponse

import com.google.gson.annotations.SerializedName

/**
 * The result of a login: the session token and the user. Every parameter has a default, so Gson
 * builds it through the no-argument constructor and the local flags keep their defaults.
 */
data class LoginResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("user")
    val user: User? = null,
    /**
     * False when a social login found no account for the provider's user.
     */
    var userFounded: Boolean = true,
    /**
     * The server's message, kept where a registration answers without a session.
     */
    var serverMessage: String? = null,
    /**
     * True for a session the server granted.
     */
    var userVerified: Boolean = true
)
