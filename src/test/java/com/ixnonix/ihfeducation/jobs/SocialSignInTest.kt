/*
 * Drives the whole app through AppDriver against a StubServer started fresh for each test. Each
 * sign-in test first picks the account a provider returns by setting a system property, then
 * starts the app and taps that provider's card. It checks the screen the app lands on, then asks
 * the server directly for a social login with the same id to read back the user that was stored.
 * Properties are cleared and the server stopped after every test, and the cancel test relies on no
 * property being set.
 */
package com.ixnonix.ihfeducation.jobs

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Google and Facebook sign-in from the registration landing, with the sign-in services' stand-in
 * (stubs/social) answering as the account settings say; and the social part of logging out, the Google
 * session signed out with the app's logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SocialSignInTest {

    private lateinit var mServer: StubServer
    /**
     * JUnit builds a new test instance for each test, so each test gets its own AppDriver and no
     * screen state carries over.
     */
    private val mApp = AppDriver()

    @Before
    fun startServer() {
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        // System properties are process-wide, so an account left set here would leak into the next
        // test, including the one that expects a cancel.
        System.clearProperty(GOOGLE)
        System.clearProperty(FACEBOOK)
        mServer.stop()
    }

    @Test
    fun googleSignInRegistersTheUnknownUserAndLogsIn() {
        // The account string holds an id, an email and a name separated by commas; the id part is
        // reused below as the id_token.
        signIn(GOOGLE, "g-100,ann@example.com,Ann Google", "cardContinueWithGoogle")
        assertEquals("ChoosePersonaFragment", mApp.currentScreen())
        // Reads the stored user back from the server, expecting the email given in the account
        // string.
        assertEquals("ann@example.com", socialLogin("g-100", "2").getJSONObject("user").getString("email"))
    }

    @Test
    fun facebookSignInRegistersTheUnknownUserAndLogsIn() {
        signIn(FACEBOOK, "fb-200,bo@example.com,Bo Facebook", "cardContinueWithFacebook")
        assertEquals("ChoosePersonaFragment", mApp.currentScreen())
        assertEquals("Bo Facebook", socialLogin("fb-200", "1").getJSONObject("user").getString("full_name"))
    }

    @Test
    fun cancelledSignInStaysOnTheRegistrationLanding() {
        // No account property is set in this test, so both taps run with no configured account;
        // each provider is expected to keep the app on the landing and toast its own cancel
        // message.
        mApp.start().settle(3.0).tap("cardContinueWithGoogle").settle(2.0)
        assertEquals("RegisterLandingFragment", mApp.currentScreen())
        assertEquals(mApp.activity.getString(R.string.cancel), mApp.toasts.last())
        mApp.tap("cardContinueWithFacebook").settle(2.0)
        assertEquals("RegisterLandingFragment", mApp.currentScreen())
        assertEquals(mApp.activity.getString(R.string.facebook_request_canceled), mApp.toasts.last())
    }

    @Test
    fun accountWithoutEmailCompletesTheSignUpForm() {
        // The empty middle field gives an account with no email, which is expected to lead to the
        // sign-up form rather than straight to the persona choice.
        signIn(GOOGLE, "g-300,,Cy Google", "cardContinueWithGoogle")
        assertEquals(mApp.activity.getString(R.string.complete_registration), mApp.toasts.last())
        assertEquals("SignupFragment", mApp.currentScreen())
        // Submitting before the email is typed must be refused with the missing-fields toast.
        mApp.tap("btnCreateAccount").settle(1.0)
        assertEquals(mApp.activity.getString(R.string.missing_fields), mApp.toasts.last())
        mApp.type("tilEmail", "cy@example.com").tap("btnCreateAccount").settle(3.0)
        assertEquals("ChoosePersonaFragment", mApp.currentScreen())
        // The email typed into the form, not one from the account string, is what the server
        // returns for id g-300.
        assertEquals("cy@example.com", socialLogin("g-300", "2").getJSONObject("user").getString("email"))
    }

    @Test
    fun logoutSignsTheGoogleSessionOut() {
        signIn(GOOGLE, "g-400,di@example.com,Di Google", "cardContinueWithGoogle")
        // The Google session is checked through the Google Sign-In library directly, not through
        // the app's own state.
        val context = RuntimeEnvironment.getApplication()
        assertNotNull(GoogleSignIn.getLastSignedInAccount(context))
        // Picks the Referee interest and continues, then opens the profile tab where the logout
        // entry is.
        mApp.tap("Referee").tap("btnNext").settle(3.0).tap("profile_tab_graph").settle(3.0)
        // button1 is the dialog's positive button, so this confirms the logout before waiting for
        // it to finish.
        mApp.tap("logout").settle(1.0).tap("button1").settle(3.0)
        assertEquals("RegisterLandingFragment", mApp.currentScreen())
        assertNull(GoogleSignIn.getLastSignedInAccount(context))
    }

    /** Sets the stand-in's account for [provider], starts the app and taps that provider's card on the landing. */
    private fun signIn(provider: String, account: String, card: String) {
        // Set before the app starts and the card is tapped.
        System.setProperty(provider, account)
        mApp.start().settle(3.0).tap(card).settle(3.0)
    }

    /** What the server answers a social login for that account: the session's `result`. */
    private fun socialLogin(id: String, provider: String): JSONObject {
        // Calls the server directly, bypassing the app, so the answer shows only what the server
        // stored.
        val answer = mServer.call("user/social/login", """{"id_token":"$id","provider":"$provider"}""")
        // Requires status 1 before reading result, so a refused login fails here with a clear
        // assertion instead of a JSON error on a missing key.
        assertEquals(1, answer.getInt("status"))
        return answer.getJSONObject("result")
    }

    private companion object {
        /**
         * Keys of the system properties that signIn sets and stopServer clears.
         */
        const val GOOGLE = "ihf.stub.google.account"
        const val FACEBOOK = "ihf.stub.facebook.account"
    }
}
