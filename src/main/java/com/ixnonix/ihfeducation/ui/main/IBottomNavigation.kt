/*
 * Lets a host show or hide a screen's bottom navigation bar.
 */
package com.ixnonix.ihfeducation.ui.main

interface IBottomNavigation {
    fun showBottomNavigation()
    fun hideBottomNavigation()
}
