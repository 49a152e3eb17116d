/*
 * Hosts the app's top-level navigation and sends the user to the first screen requested by the
 * launching intent. The activity also passes show and hide requests for the bottom bar to
 * whichever fragment is currently shown in its nav host. That fragment is reached by casting it to
 * IBottomNavigation.
 */
package com.ixnonix.ihfeducation.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ixnonix.ihfeducation.AppGraphDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.MainNavigateTo
import com.ixnonix.ihfeducation.databinding.ActivityMainBinding
import com.ixnonix.ihfeducation.ui.base.BaseActivity
import com.ixnonix.ihfeducation.utils.Utils

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val viewBindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A missing extra gives null, which matches no branch below, so the start destination
        // stays in place.
        checkToRedirect(intent.getSerializableExtra("MAIN_NAVIGATE_TO") as MainNavigateTo?)
    }


    private fun checkToRedirect(mainNavigateTo: MainNavigateTo?) {
        // Main and Login each fire a generated action that leaves the splash screen. Any other
        // value, including null, navigates nowhere.
        when (mainNavigateTo) {
            MainNavigateTo.Main -> getNavHostFragment()?.findNavController()
                ?.navigate(AppGraphDirections.actionSplashToMain())
            MainNavigateTo.Login -> getNavHostFragment()?.findNavController()
                ?.navigate(AppGraphDirections.actionSplashToRegistration())
            else -> {}
        }

    }

    override fun initializeViews() {

    }

    override fun setListeners() {

    }

    fun showBottomNavigation() {
        try {
            // Any failure in the lookup or cast is passed to Utils.printStackTrace, so the call
            // does nothing instead of crashing the activity.
            getMainNavigationFragmentAsIBottomNavigation().showBottomNavigation()
        } catch (e: Exception) {
            Utils.printStackTrace(e)
        }
    }

    fun hideBottomNavigation() {
        try {
            getMainNavigationFragmentAsIBottomNavigation().hideBottomNavigation()
        } catch (e: Exception) {
            Utils.printStackTrace(e)
        }
    }

    private fun getMainNavigationFragmentAsIBottomNavigation(): IBottomNavigation {
        // The first child of the activity's nav host must implement IBottomNavigation, as
        // MainFragment does. If there is no host, the list is empty or the child is of another
        // type, this throws, and the callers catch it.
        return (this.getNavHostFragment()?.childFragmentManager?.fragments?.first() as IBottomNavigation)
    }

    /**
     * Returns null when no fragment with this id is attached.
     */
    private fun getNavHostFragment(): NavHostFragment? {
        return (this.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?)
    }
}
