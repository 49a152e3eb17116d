/*
 * Passes login, logout and account queries on to optional provider objects. Each call does
 * nothing, or returns null, when the matching provider is absent.
 */
package com.ixnonix.ihfeducation.utils.social

import com.ixnonix.ihfeducation.data.models.social.SocialUserModel

class SocialAuthContext(
    private val iSocialLogin: ISocialLogin? = null,
    private val iSocialLogOut: ISocialLogOut? = null
) {
    fun performSocialLogin() {
        iSocialLogin?.socialLogin()
    }

    fun performLogout() {
        iSocialLogOut?.let {
            // Logout runs only when the login provider reports a session. With no login provider,
            // isUserLoggedIn yields null, null == true is false, and logout is skipped.
            if (isUserLoggedIn() == true) {
                it.socialLogout()
            }
        }
    }

    fun isUserLoggedIn(): Boolean? {
        return iSocialLogin?.isUserLoggedIn()
    }

    fun getLastLoggedInAccount(): SocialUserModel? {
        return iSocialLogin?.getLastLoggedInAccount()
    }

}
