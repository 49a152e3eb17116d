/*
 * Wraps a Google sign-in client configured for email, profile and an ID token, and launches its
 * sign-in intent through a launcher the caller supplies. The launcher's result callback belongs to
 * the caller and receives the sign-in result. This class later reads only the last signed-in
 * account, to answer login checks and to build a SocialUserModel.
 */
package com.ixnonix.ihfeducation.utils.social.google

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.CommonStatusCodes
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.models.social.SocialUserModel
import com.ixnonix.ihfeducation.utils.social.ISocialLogin

@Suppress("DEPRECATION")
class GoogleSocialLogin(
    val context: Context,
    private val mainFragment: Fragment?,
    private val result: ActivityResultLauncher<Intent>
) :
    ISocialLogin {

    /**
     * The client is nullable but assigned in init, so it is set before any method runs.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    init {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val server_client_id = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        val gso =  GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(server_client_id)
                .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    companion object{
        const val RC_SIGN_IN: Int = 2001
        const val GOOGLE_SIGN_IN_STATUS = "googleSignInStatus"
        /**
         * Equals CommonStatusCodes.NETWORK_ERROR, letting callers compare sign-in status codes
         * without importing CommonStatusCodes.
         */
        const val GOOGLE_NETWORK_ERROR: Int = CommonStatusCodes.NETWORK_ERROR
    }

    override fun socialLogin() {
        val signInIntent: Intent? =  mGoogleSignInClient?.signInIntent
        // The result returns through the launcher's registered callback, not through this class.
        result.launch(signInIntent)
    }

    override fun isUserLoggedIn() = GoogleSignIn.getLastSignedInAccount(context) != null

    override fun getLastLoggedInAccount(): SocialUserModel? {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        // A null account means no one is signed in. Otherwise email, id and displayName are copied
        // as they are and may themselves be null.
        return if (account != null) {
            SocialUserModel(
                email = account.email,
                id = account.id,
                username = account.displayName,
                type = LoginType.Google
            )
        } else null

    }

}
