package com.ixnonix.ihfeducation.data.models.validations

/**
 * The fields of the activity form that a validation result can point at.
 */
enum class ManageActivitiesValidations {
    TITLE
}
