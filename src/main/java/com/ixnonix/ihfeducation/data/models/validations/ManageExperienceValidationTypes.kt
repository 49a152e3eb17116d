package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the experience form that a validation result can point at.
 */
enum class ManageExperienceValidationTypes {
    TITLE, DATE_FROM, DATE_TO
}
