package com.ixnonix.ihfeducation.data.models.verification

import com.google.gson.annotations.SerializedName

/**
 * The body of the code check: the email the code was sent to and the code typed.
 */
data class VerificationRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("otp")
    val otp: String? = null
)
