/*
 * Signs the user out of Google through a client configured like the sign-in one but without the
 * profile request. It reports the outcome to an optional GoogleLogOutInteractions. The report is
 * asynchronous: it comes from Play services task listeners after socialLogout has returned.
 */
package com.ixnonix.ihfeducation.utils.social.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.social.ISocialLogOut

@Suppress("DEPRECATION")
class GoogleSocialLogout(
    val context: Context,
    val googleLogOutInteractions: GoogleLogOutInteractions? = null
) :
    ISocialLogOut {

    private var mGoogleSignInClient: GoogleSignInClient? = null

    init {
        // Configure sign-in to request the user's ID and email address.
        // ID and basic profile are included in DEFAULT_SIGN_IN.
        val server_client_id = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(server_client_id)
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun socialLogout() {
        // signOut returns a Task. The complete listener inspects its result, while the failure and
        // canceled listeners report FAILURE directly.
        mGoogleSignInClient?.signOut()
            ?.addOnCompleteListener { task ->
                try {
                    // getResult throws ApiException when the task failed with one, which sends an
                    // unsuccessful sign-out into the catch branch.
                    task.getResult(ApiException::class.java)
                    googleLogOutInteractions?.onGoogleLogout(GoogleLogOutStatus.SUCCESS)
                } catch (e: ApiException) {
                    Utils.printStackTrace(e)
                    googleLogOutInteractions?.onGoogleLogout(GoogleLogOutStatus.FAILURE)
                }
            }
            ?.addOnFailureListener {
                googleLogOutInteractions?.onGoogleLogout(GoogleLogOutStatus.FAILURE)
            }
            ?.addOnCanceledListener {
                googleLogOutInteractions?.onGoogleLogout(GoogleLogOutStatus.FAILURE)
            }

    }


}
