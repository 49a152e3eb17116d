/*
 * Starts Facebook login from a fragment with email and public_profile read permissions and relays
 * the outcome to an optional FacebookInteraction. The outcome arrives through the CallbackManager,
 * so the host must forward activity results to that same manager for any callback to fire.
 * Signed-in state comes from the SDK's current access token, and no account model is produced
 * here.
 */
package com.ixnonix.ihfeducation.utils.social.facebook

import android.content.Context
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ixnonix.ihfeducation.data.models.social.SocialUserModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.social.ISocialLogin

class FacebookSocialLogin(
    val context: Context,
    val fragment: Fragment? = null,
    private val callbackManager: CallbackManager? = null,
    val facebookInteraction: FacebookInteraction? = null
) :
    ISocialLogin {

    override fun socialLogin() {
        val loginManager: LoginManager = LoginManager.getInstance()
        // The fragment must be non-null here, because the !! throws NullPointerException
        // otherwise.
        loginManager.logInWithReadPermissions(
            fragment!!,
            mutableListOf("email", "public_profile")
        )
        // The callback is registered on the shared LoginManager singleton, and each socialLogin
        // call registers it again.
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    facebookInteraction?.handleFacebookStatus(FacebookStatus.CANCELED, null)
                }

                override fun onError(error: FacebookException) {
                    Utils.printStackTrace(error)
                    // Logging out after an error clears the current access token, so
                    // isUserLoggedIn reads false afterwards.
                    loginManager.logOut()
                    facebookInteraction?.handleFacebookStatus(FacebookStatus.EXCEPTION, null)
                }

                override fun onSuccess(result: LoginResult) {
                    val accessToken = result.accessToken

                    facebookInteraction?.handleFacebookStatus(FacebookStatus.SUCCESS, accessToken)
                }

            }
        )
    }

    override fun isUserLoggedIn() = AccessToken.getCurrentAccessToken() != null

    /**
     * No account model is built for Facebook; profile data is fetched separately through
     * FacebookCallable.
     */
    override fun getLastLoggedInAccount(): SocialUserModel? = null

}
