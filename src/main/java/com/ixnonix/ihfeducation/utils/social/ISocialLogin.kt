/*
 * Contract that the Facebook and Google sign-in classes implement, so SocialAuthContext can start
 * login and query signed-in state.
 */
package com.ixnonix.ihfeducation.utils.social

import com.ixnonix.ihfeducation.data.models.social.SocialUserModel

interface ISocialLogin {

    fun socialLogin()

    fun isUserLoggedIn(): Boolean

    fun getLastLoggedInAccount(): SocialUserModel?

}
