/*
 * Callback through which FacebookSocialLogin reports the login outcome, with the access token on
 * success and null otherwise.
 */
package com.ixnonix.ihfeducation.utils.social.facebook

import com.facebook.AccessToken

interface FacebookInteraction {
    fun handleFacebookStatus(facebookStatus: FacebookStatus, token: AccessToken?)
}
