/*
 * Declares four constants, LOGIN, PROFILE, GUEST and PROFILE_TAB, carrying no data.
 */
package com.ixnonix.ihfeducation.data.models.personas

enum class ChoosePersonaDirections {
    LOGIN, PROFILE, GUEST, PROFILE_TAB
}
