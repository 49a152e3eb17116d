/*
 * Holds a nested nav host and a bottom bar, with each tab tied to the inner NavController. Tapping
 * the tab whose root screen is already showing scrolls that screen to the top instead of
 * navigating again. The class also implements IBottomNavigation, so MainActivity can show or hide
 * the bar. onItemSelected reads lateinit fields that are set in initViews, so the bar's listener
 * must not fire before initViews has run.
 */
package com.ixnonix.ihfeducation.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.databinding.FragmentMainBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IScrollUpFragment
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.show

class MainFragment : BaseFragment<FragmentMainBinding>(), IBottomNavigation {

    /**
     * Controller of the inner graph, used to read the current destination label and to navigate.
     */
    private lateinit var navController: NavController
    /**
     * Inner host fragment, used to reach the screen it currently shows.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * This screen has no view model.
     */
    override fun getBaseViewModel(): BaseViewModel? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding {
        return FragmentMainBinding::inflate
    }

    override fun initViews() {
        setupNavControllerWithBottomNavigation()
    }

    private fun setupNavControllerWithBottomNavigation() {
        // This local is the container view from the binding, not the fragment stored in the field
        // below.
        val navHostFragment = binding.navHostFragment
        navController = navHostFragment.findNavController()
        this.navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Keeps the checked item in step with the destination. The listener set in setListeners
        // replaces the selection listener installed here, so onItemSelected has to navigate
        // itself.
        binding.bottomNav.setupWithNavController(navController)
    }

    override fun setListeners() {
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            onItemSelected(menuItem)
        }
    }

    private fun onItemSelected(item: MenuItem): Boolean {
        // A null or empty label becomes "", so it compares as an empty string against the tab
        // titles.
        val navDestinationLabel =
            if (navController.currentDestination?.label.isNullOrEmpty()
            ) ""
            else navController.currentDestination?.label.toString()
        // Example: while the Home screen shows with label R.string.home, tapping home_graph
        // scrolls to top and returns true, but tapping profile_tab_graph navigates. On a reselect,
        // the first child of the inner host must implement IScrollUpFragment or the cast throws.
        // Otherwise onNavDestinationSelected navigates, and its result decides whether the item
        // gets selected.
        return if (
        //Home tab tapped and current fragment is Home
            (item.itemId == R.id.home_graph &&
                    navDestinationLabel == getString(R.string.home)) ||
            //Profile tab tapped and current fragment is Profile
            (item.itemId == R.id.profile_tab_graph &&
                    navDestinationLabel == getString(R.string.tab_profile)) ||
            //More tab tapped and current fragment is More
            (item.itemId == R.id.more_menu_graph &&
                    navDestinationLabel == getString(R.string.menu))
        ) {
            (navHostFragment.childFragmentManager.fragments[0] as IScrollUpFragment).scrollToTop()
            true
        } else
            NavigationUI.onNavDestinationSelected(item, navController)
    }

    override fun initViewModels(arguments: Bundle?) {

    }


    override fun onActivityReady(savedInstanceState: Bundle?) {
    }

    override fun bindViewModels() {
    }

    override fun showError(shouldShow: Boolean) {
    }

    companion object {
        const val TAG = "MainFragment"

        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * Called by MainActivity through IBottomNavigation.
     */
    override fun showBottomNavigation() {
        binding.bottomNav.show()
    }

    override fun hideBottomNavigation() {
        binding.bottomNav.hide()
    }

}
