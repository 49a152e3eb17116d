/*
 * Stand-in for the sign-in services, which can't be had here: Google Play services' sign-in and the Facebook
 * login dialog. On a device each is another app answering the intent the app starts for a result; here the host
 * (AppDriver) plays the system and hands such an intent to [SocialSignInStub.answer], which answers it the way the
 * service would, with the result data the SDKs themselves parse. The signed-in account comes from a setting:
 * the system property `ihf.stub.google.account` / `ihf.stub.facebook.account` (else the environment variable
 * IHF_STUB_GOOGLE_ACCOUNT / IHF_STUB_FACEBOOK_ACCOUNT) = "id,email,name" (email or name may be left empty: not
 * shared); unset, the person cancels the sign-in.
 */
package stubs.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Answers the sign-in intents of Google (the SDK's sign-in hub) and Facebook (its login activity) from the settings.
 */
object SocialSignInStub {

    /** A signed-in social account as the setting gives it. */
    data class Account(val id: String, val email: String?, val name: String?)

    /** The account set for [provider] ("google" or "facebook"), or null when none is set (the person cancels). */
    fun account(provider: String): Account? {
        val setting = System.getProperty("ihf.stub.$provider.account")
            ?: System.getenv("IHF_STUB_${provider.uppercase()}_ACCOUNT")
        val parts = setting?.takeIf { it.isNotBlank() }?.split(",", limit = 3)?.map { it.trim() } ?: return null
        return Account(parts[0], parts.getOrNull(1)?.ifEmpty { null }, parts.getOrNull(2)?.ifEmpty { null })
    }

    /**
     * Answers [intent], which [activity] started for a result, when it is a sign-in intent: returns true then,
     * false for any other intent.
     */
    fun answer(activity: Activity, intent: Intent): Boolean {
        val result: Pair<Int, Intent?> = when (intent.component?.className) {
            SignInHubActivity::class.java.name -> answerGoogle(activity)
            FacebookActivity::class.java.name -> answerFacebook(intent)
            else -> return false
        }
        // The request is answered now: take it off the list of requests still waiting for a result.
        shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(intent, result.first, result.second)
        return true
    }

    /** Google: the account as the sign-in hub returns it (and keeps it, for GoogleSignIn.getLastSignedInAccount). */
    private fun answerGoogle(context: Context): Pair<Int, Intent?> {
        val account = account("google") ?: return Activity.RESULT_CANCELED to
            Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        val json = JSONObject().put("id", account.id).put("tokenId", "stub-google-token-${account.id}")
            .putOpt("email", account.email).putOpt("displayName", account.name)
            .put("expirationTime", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600)
            .put("obfuscatedIdentifier", account.id)
            .put("grantedScopes", JSONArray(listOf("openid", "profile", "email")))
        // The SDK's own reading of an account from its JSON form.
        val googleAccount = GoogleSignInAccount.zaa(json.toString())
        Storage.getInstance(context).saveDefaultGoogleSignInAccount(googleAccount, GoogleSignInOptions.DEFAULT_SIGN_IN)
        return Activity.RESULT_OK to Intent().putExtra("googleSignInAccount", googleAccount)
    }

    /** Facebook: the login activity's result, an access token granting the permissions the app asked for. */
    private fun answerFacebook(intent: Intent): Pair<Int, Intent?> {
        val account = account("facebook") ?: return Activity.RESULT_CANCELED to null
        val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<Parcelable>("request")!!
        // The SDK's own (package-private) LoginClient.Request.getPermissions(): the person grants them all.
        @Suppress("UNCHECKED_CAST")
        val permissions = request.javaClass.getDeclaredMethod("getPermissions")
            .apply { isAccessible = true }.invoke(request) as Set<String>
        val token = AccessToken(
            "stub-facebook-token-${account.id}", FacebookSdk.getApplicationId(), account.id, permissions, null, null,
            AccessTokenSource.WEB_VIEW, Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)), null, null
        )
        // The SDK's own (package-private) LoginClient.Result.createTokenResult(request, token).
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        return Activity.RESULT_OK to Intent().putExtra("com.facebook.LoginFragment:Result", result)
    }
}
