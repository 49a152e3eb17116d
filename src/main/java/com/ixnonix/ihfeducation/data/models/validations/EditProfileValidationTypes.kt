package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the edit profile form that a validation result can point at.
 */
enum class EditProfileValidationTypes {
    FULL_NAME
}
