/*
 * Callback through which GoogleSocialLogout reports whether Google sign-out succeeded.
 */
package com.ixnonix.ihfeducation.utils.social.google

interface GoogleLogOutInteractions {

    fun onGoogleLogout(logoutStatus: GoogleLogOutStatus)

}
