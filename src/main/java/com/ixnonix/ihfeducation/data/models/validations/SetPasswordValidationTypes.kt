package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the set password form that a validation result can point at.
 */
enum class SetPasswordValidationTypes {
    PASSWORD, CONFIRM_PASSWORD
}
