package com.ixnonix.ihfeducation.data.models.verification

/**
 * The outcome of the code check: the server's message, and the flow the screen returns to.
 */
data class VerificationResponse(
    var verificationFrom: VerificationFrom?,
    val serverMessage: String?
)
