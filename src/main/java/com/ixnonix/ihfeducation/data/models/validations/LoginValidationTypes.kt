package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the login form that a validation result can point at.
 */
enum class LoginValidationTypes {
    EMAIL, PASSWORD
}
