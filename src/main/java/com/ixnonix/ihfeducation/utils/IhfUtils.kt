/*
 * Starts MainActivity through Utils.startActivity with a bundle that holds a MainNavigateTo value
 * under the key "MAIN_NAVIGATE_TO"; navigateToMain and logout differ only in which value they
 * send.
 */
package com.ixnonix.ihfeducation.utils

import android.app.Activity
import android.os.Bundle
import com.ixnonix.ihfeducation.data.models.MainNavigateTo
import com.ixnonix.ihfeducation.ui.main.MainActivity

/**
 * Utilities general functions
 *
 */
object IhfUtils {

    /**
     * Navigate to the main screen of the application
     */
    fun navigateToMain(currentActivity: Activity) {
        Utils.startActivity(
            currentActivity,
            MainActivity::class.java,
            initNavigateMainBundle()
        )
    }

    private fun initNavigateMainBundle(): Bundle = Bundle().apply {
        // The key must match the one the receiving activity reads, and the login bundle below uses
        // the same key.
        putSerializable("MAIN_NAVIGATE_TO", MainNavigateTo.Main)
    }

    /**
     * Navigate to the Login screen of the application
     */
    fun logout(currentActivity: Activity) {
        Utils.startActivity(
            currentActivity,
            MainActivity::class.java,
            initNavigateLoginBundle()
        )
    }

    private fun initNavigateLoginBundle(): Bundle = Bundle().apply {
        putSerializable("MAIN_NAVIGATE_TO", MainNavigateTo.Login)
    }


}
