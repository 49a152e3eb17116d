/*
 * Builds navigation directions for the two actions leading out of the splash screen. Each call
 * returns a new ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.ixnonix.ihfeducation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AppGraphDirections private constructor() {
    companion object {
        fun actionSplashToRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splash_to_registration)

        fun actionSplashToMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splash_to_main)
    }
}
