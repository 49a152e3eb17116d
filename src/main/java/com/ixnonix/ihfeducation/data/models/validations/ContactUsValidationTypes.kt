package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the contact us form that a validation result can point at.
 */
enum class ContactUsValidationTypes {
    EMAIL, FEEDBACK_TYPE, FEEDBACK_MESSAGE
}
