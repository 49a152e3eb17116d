/*
 * Builds navigation actions out of the splash screen: the persona action wraps a local action id,
 * while registration and main reuse the app graph's directions.
 */
package com.ixnonix.ihfeducation.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.AppGraphDirections
import com.ixnonix.ihfeducation.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashToChoosePersona(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_choose_persona)

    fun actionSplashToRegistration(): NavDirections =
        AppGraphDirections.actionSplashToRegistration()

    fun actionSplashToMain(): NavDirections = AppGraphDirections.actionSplashToMain()
  }
}
