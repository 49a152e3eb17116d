/*
 * Gson body under the keys email, otp and password; all default to null, which Gson omits by
 * default.
 */
package com.ixnonix.ihfeducation.data.models.set_password

import com.google.gson.annotations.SerializedName

data class SetPasswordRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("otp")
    val otp: String? = null, // string
    @SerializedName("password")
    val password: String? = null // string
)
