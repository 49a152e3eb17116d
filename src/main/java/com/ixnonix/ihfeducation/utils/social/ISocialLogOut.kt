/*
 * Contract for a provider-specific sign-out action that SocialAuthContext invokes.
 */
package com.ixnonix.ihfeducation.utils.social

interface ISocialLogOut {

    fun socialLogout()
}
