package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the code verification form that a validation result can point at.
 */
enum class OtpValidationTypes {
    OTP
}
