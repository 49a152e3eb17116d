/*
 * Builds NavDirections for the three actions that lead out of the menu screen. The private
 * constructor leaves only the companion functions. Each returns an ActionOnlyNavDirections that
 * carries just an action id and no arguments.
 */
package com.ixnonix.ihfeducation.ui.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R

class MoreFragmentDirections private constructor() {
  companion object {
    fun actionMoreMenuToContactUs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreMenu_to_contact_us)

    fun actionMoreMenuToIntroduction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreMenu_to_introduction)

    fun actionMoreMenuToQuickLinks(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreMenu_to_quickLinks)
  }
}
