package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the sign-up form that a validation result can point at.
 */
enum class RegistrationValidationTypes {
    USER_NAME, EMAIL, PASSWORD, CONFIRM_PASSWORD
}
