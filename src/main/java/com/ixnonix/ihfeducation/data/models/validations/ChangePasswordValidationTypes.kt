package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the change password form that a validation result can point at.
 */
enum class ChangePasswordValidationTypes {
    OLD_PASSWORD, NEW_PASSWORD, CONFIRM_PASSWORD
}
