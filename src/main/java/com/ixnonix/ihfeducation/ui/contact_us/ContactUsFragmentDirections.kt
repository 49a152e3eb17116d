/*
 * Navigation directions from the contact-us screen; its single action carries no arguments and
 * leads to the feedback-type destination.
 */
package com.ixnonix.ihfeducation.ui.contact_us

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R

class ContactUsFragmentDirections private constructor() {
  companion object {
    fun actionContactUsToFeedbackType(): NavDirections = ActionOnlyNavDirections(R.id.action_contactUs_to_feedbackType)
  }
}
