/*
 * Each test starts its own StubServer (some with server flags), seeds accounts straight through
 * the server's API, then drives the app with AppDriver from launch and checks screens, error
 * texts, toasts and server state. The helpers send hand-built JSON to the server directly, read
 * one-time codes from its outbox file, and build a preferences helper to inspect what the app
 * stored. settle pauses give asynchronous work time to finish before each assertion.
 */
package com.ixnonix.ihfeducation.jobs

import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import com.ixnonix.ihfeducation.di.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account jobs, each run through the app from its launcher as a person would,
 * against the stubs/ server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Set by startServer at the start of each test; stopServer needs it, so every test must call
     * startServer first.
     */
    private lateinit var mServer: StubServer

    @After
    fun stopServer() {
        mServer.stop()
    }

    @Test
    fun launchGoesToTheLandingThenAutoLogsInOnTheNextStart() {
        startServer()
        // Registering with an interest lets login go straight to HomeFragment instead of the
        // persona screen.
        register(EMAIL, PASSWORD, withInterests = true)
        val app = AppDriver().start().settle(4.0)
        assertEquals("RegisterLandingFragment", app.currentScreen())
        logIn(app, EMAIL, PASSWORD)
        assertEquals("HomeFragment", app.currentScreen())

        // The session saved by the first login lets the restarted app skip the landing.
        app.restart().settle(5.0)
        assertEquals("HomeFragment", app.currentScreen())
    }

    @Test
    fun landingOpensTheLegalPagesAndBackOrSkipGoHomeAsGuest() {
        startServer()
        val app = AppDriver().start().settle(4.0)
        app.tap("txtTermsService").settle(2.0).tap("txtPrivacyPolicy").settle(1.0).tap("txtHonorCode").settle(1.0)
        assertEquals(
            listOf("pages/terms.html", "pages/privacy-policy.html", "pages/honor-code.html").map { mServer.url + it },
            app.startedIntents.map { it.dataString }
        )
        // Back, then txtSkip, are two separate ways to reach HomeFragment as a guest.
        app.back().settle(3.0)
        assertEquals("HomeFragment", app.currentScreen())
        app.back().settle(2.0).tap("txtSkip").settle(3.0)
        assertEquals("HomeFragment", app.currentScreen())
    }

    @Test
    fun logInShowsTheFormErrorsThenTheServersMessage() {
        startServer()
        register(EMAIL, PASSWORD, withInterests = true)
        val app = AppDriver().start().settle(4.0)
        // The first tap opens the form; the second submits it empty to show both required-field
        // errors.
        app.tap("btnLoginWithEmail").settle(1.0).tap("btnLoginWithEmail")
        assertEquals("This field is required.", app.textOf("tilEmail/txtError"))
        assertEquals("This field is required.", app.textOf("tilPassword/txtError"))
        app.type("tilEmail", "jane@").tap("btnLoginWithEmail")
        assertEquals("Please enter a valid email address.", app.textOf("tilEmail/txtError"))

        // The server's message appears as a toast and the app stays on the form.
        app.type("tilEmail", EMAIL).type("tilPassword", "Wrong1234").tap("btnLoginWithEmail").settle(2.0)
        assertEquals("Wrong email or password", app.toasts.last())
        assertEquals("LoginFragment", app.currentScreen())
        app.type("tilPassword", PASSWORD).tap("btnLoginWithEmail").settle(3.0)
        assertEquals("HomeFragment", app.currentScreen())
    }

    @Test
    fun signUpLogsInAndAsksForInterests() {
        startServer()
        // OTHER_EMAIL is taken in advance so the first create attempt hits the duplicate-email
        // message; no interests are needed since it never logs in.
        register(OTHER_EMAIL, "Another123", withInterests = false)
        val app = AppDriver().start().settle(4.0)
        app.tap("txtSignUp").settle(1.0)
        app.type("tilName", NAME).type("tilEmail", OTHER_EMAIL).type("tilPassword", PASSWORD)
            .type("tilConfirmPassword", "Other1234").tap("btnCreateAccount")
        assertEquals("The passwords do not match.", app.textOf("tilConfirmPassword/txtError"))

        app.type("tilConfirmPassword", PASSWORD).tap("btnCreateAccount").settle(3.0)
        assertEquals("An account with this email already exists", app.toasts.last())
        assertEquals("SignupFragment", app.currentScreen())

        // EMAIL is still free in this test, so the account is created and, having no interests,
        // lands on the persona screen.
        app.type("tilEmail", EMAIL).tap("btnCreateAccount").settle(4.0)
        assertEquals("ChoosePersonaFragment", app.currentScreen())
        // The server itself accepts the credentials typed in the form.
        assertEquals(1, login(EMAIL, PASSWORD).getInt("status"))
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        startServer()
        register(EMAIL, PASSWORD, withInterests = true)
        val app = AppDriver().start().settle(4.0)
        app.tap("btnLoginWithEmail").settle(1.0).tap("txtForgotPassword").settle(1.0)
        app.type("tilEmail", EMAIL).tap("btnSubmit").settle(3.0)
        assertEquals("VerificationFragment", app.currentScreen())

        // The last outbox line for the email is the most recently sent code.
        val code = codesFor(EMAIL).last()
        // Chooses a code certain to differ from the real one.
        app.type("tilOtp", if (code == "0000") "1111" else "0000").tap("btnVerify").settle(2.0)
        assertEquals("The code is wrong or has expired", app.toasts.last())
        app.type("tilOtp", code).tap("btnVerify").settle(2.0)
        assertEquals("SetPasswordFragment", app.currentScreen())
        app.type("tilNewPassword", NEW_PASSWORD).type("tilConfirmPassword", NEW_PASSWORD).tap("btnConfirm").settle(3.0)
        assertEquals("LoginFragment", app.currentScreen())

        app.type("tilEmail", EMAIL).type("tilPassword", NEW_PASSWORD).tap("btnLoginWithEmail").settle(3.0)
        assertEquals("HomeFragment", app.currentScreen())
        // The old password is now refused by the server.
        assertEquals(-1, login(EMAIL, PASSWORD).getInt("status"))
    }

    @Test
    fun signUpAwaitingVerificationOpensTheEmailVerificationAndResendsTheCode() {
        // With this flag, sign-up leads to email verification instead of a login.
        startServer("--verify-first")
        val app = AppDriver().start().settle(4.0)
        app.tap("txtSignUp").settle(1.0)
        app.type("tilName", NAME).type("tilEmail", EMAIL).type("tilPassword", PASSWORD)
            .type("tilConfirmPassword", PASSWORD).tap("btnCreateAccount").settle(4.0)
        assertEquals("EmailVerificationFragment", app.currentScreen())
        assertEquals("Account created. We sent a verification code to your email", app.textOf("txtVerificationMessage"))

        app.tap("txtResend").settle(2.0)
        // One code from sign-up plus one from the resend.
        assertEquals(2, codesFor(EMAIL).size)
        assertTrue(app.toasts.last().startsWith("Your account is not verified yet"))
    }

    @Test
    fun logOutFromTheProfileMenuEndsTheSession() {
        startServer()
        register(EMAIL, PASSWORD, withInterests = true)
        val app = AppDriver().start().settle(4.0)
        logIn(app, EMAIL, PASSWORD)
        val token = preferences().getUserToken()
        // button1 is the dialog's positive button, confirming the logout.
        app.tap("profile_tab_graph").settle(3.0).tap("logout").settle(1.0).tap("button1").settle(4.0)

        assertEquals("Logged out successfully", app.toasts.last())
        assertEquals("RegisterLandingFragment", app.currentScreen())
        assertFalse(preferences().isUserLoggedIn())
        // The server also rejects the old token, so logout ended the session there too.
        assertEquals(-4, mServer.call("user/profile", null, token).getInt("status"))
    }

    @Test
    fun anExpiredTokenLogsInSilentlyUntilThePasswordChanges() {
        // The token is expected to have expired during the settle(3.0) below, so reaching the
        // profile shows the app logged in again with its stored credentials.
        startServer("--token-ttl", "2")
        register(EMAIL, PASSWORD, withInterests = true)
        val app = AppDriver().start().settle(4.0)
        logIn(app, EMAIL, PASSWORD)
        app.settle(3.0).tap("profile_tab_graph").settle(3.0)
        assertEquals("ViewProfileFragment", app.currentScreen())
        assertEquals(NAME, app.textOf("txtFullName"))

        val token = login(EMAIL, PASSWORD).getJSONObject("result").getString("token")
        // Changing the password outside the app makes its stored password stale, so the next
        // silent login fails and the session ends.
        mServer.call("user/password/change", "{\"old_password\":\"$PASSWORD\",\"new_password\":\"$NEW_PASSWORD\"}", token)
        app.settle(3.0).tap("home_graph").settle(2.0).tap("profile_tab_graph").settle(4.0)
        assertEquals("Your session has expired. Please log in again.", app.toasts.last())
        assertEquals("RegisterLandingFragment", app.currentScreen())
        assertFalse(preferences().isUserLoggedIn())
    }

    private fun startServer(vararg arguments: String) {
        mServer = StubServer.start(*arguments)
    }

    /** Registers an account on the server, optionally with one interest chosen. */
    private fun register(email: String, password: String, withInterests: Boolean) {
        // The JSON is built by string templates, so values must not contain quotes or backslashes.
        mServer.call("user/register", "{\"email\":\"$email\",\"full_name\":\"$NAME\",\"password\":\"$password\"}")
        if (withInterests) {
            val token = login(email, password).getJSONObject("result").getString("token")
            // Picks the persona with id "1" so the account counts as having chosen interests.
            mServer.call("user/personas/manage", "{\"personas\":[\"1\"]}", token)
        }
    }

    private fun login(email: String, password: String) =
        mServer.call("user/login", "{\"email\":\"$email\",\"password\":\"$password\"}")

    /** From the landing: Log in with email, then the form. */
    private fun logIn(app: AppDriver, email: String, password: String) {
        app.tap("btnLoginWithEmail").settle(1.0)
        app.type("tilEmail", email).type("tilPassword", password).tap("btnLoginWithEmail").settle(4.0)
    }

    private fun codesFor(email: String) =
        mServer.outbox.readLines().filter { it.startsWith("OTP for $email: ") }.map { it.substringAfterLast(' ') }

    /**
     * A new helper over the same default preferences the app wrote, so it sees the app's current
     * session.
     */
    private fun preferences() = AppModule().let { it.providePreferencesHelper(RuntimeEnvironment.getApplication(), it.provideGson()) }

    private companion object {
        const val NAME = "Jane Doe"
        const val EMAIL = "jane@example.com"
        const val OTHER_EMAIL = "john@example.com"
        const val PASSWORD = "Secret123"
        const val NEW_PASSWORD = "NewSecret1"
    }
}
