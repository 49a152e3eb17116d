/*
 * Two registration kinds declared as plain enum constants that carry no values.
 */
package com.ixnonix.ihfeducation.data.models

enum class RegistrationType {
    NORMAL_REGISTRATION, SOCIAL_MEDIA_REGISTRATION
}
