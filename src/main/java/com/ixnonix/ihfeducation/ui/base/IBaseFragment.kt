package com.ixnonix.ihfeducation.ui.base

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ixnonix.ihfeducation.utils.createIntentToBrowser

/**
 * Navigation and browser helpers shared by the app's fragments and bottom sheets; each works on
 * [fragment]'s NavController.
 */
interface IBaseFragment {

    /**
     * The fragment that implements this interface.
     */
    val fragment: Fragment

    /**
     * Follows a Safe-Args action; an action that the current destination doesn't offer (asked for again after it was
     * already followed) does nothing.
     */
    fun navigateTo(navDirection: NavDirections) {
        val navController = fragment.findNavController()
        if (navController.currentDestination?.getAction(navDirection.actionId) != null) navController.navigate(navDirection)
    }

    /**
     * Opens the destination that answers [deepLink]; a null link does nothing.
     */
    fun navigateTo(deepLink: Uri?, options: NavOptions? = null) {
        deepLink?.let { fragment.findNavController().navigate(it, options) }
    }

    /**
     * Goes back to the previous destination.
     */
    fun navigateUp() {
        fragment.findNavController().navigateUp()
    }

    /**
     * Opens [url] in a browser tab.
     */
    fun createIntentToBrowser(activity: Activity, url: String?) {
        activity.createIntentToBrowser(url)
    }
}
