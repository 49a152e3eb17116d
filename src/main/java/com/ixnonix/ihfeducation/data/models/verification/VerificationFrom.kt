package com.ixnonix.ihfeducation.data.models.verification

/**
 * The flow that opened the code verification screen.
 */
enum class VerificationFrom {
    SIGN_UP,
    FORGOT_PASSWORD
}
