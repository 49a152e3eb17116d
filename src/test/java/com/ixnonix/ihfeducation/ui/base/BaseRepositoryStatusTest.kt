/*
 * Builds the repository stack by hand from AppModule and RetrofitModule provider methods, so every
 * call travels through OkHttp and Retrofit to StubServer. Each test starts its own server, with
 * arguments where it needs them, before any lazy property is touched, and stopServer shuts it
 * down. Both tests first register and log in the same user through signUpAndLogIn. They then drive
 * use cases and read the outcome with blockingGet, checking statusCode, messages and the login
 * state kept by the preferences helper.
 */
package com.ixnonix.ihfeducation.ui.base

import android.app.Application
import com.ixnonix.ihfeducation.StubServer
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserProfileRequest
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.repositories.change_password.ChangePasswordRepository
import com.ixnonix.ihfeducation.data.repositories.forgot_password.ForgotPasswordRepository
import com.ixnonix.ihfeducation.data.repositories.login.LoginRepository
import com.ixnonix.ihfeducation.data.repositories.profile.view_profile.ViewProfileRepository
import com.ixnonix.ihfeducation.data.repositories.signup.SignupRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.di.AppModule
import com.ixnonix.ihfeducation.domain.use_cases.forgot_password.ForgotPasswordUseCase
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile.ViewProfileUseCase
import com.ixnonix.ihfeducation.domain.use_cases.signup.SignupUseCase
import com.ixnonix.ihfeducation.retrofit.RetrofitModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * How BaseRepository and BaseUseCase turn the server's statuses into the app's: -1 carries the server's message,
 * -2 carries the use case's data, -4 logs in again silently with the stored credentials and retries the call, and a
 * failed re-login ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryStatusTest {

    private lateinit var mServer: StubServer
    private val mContext = RuntimeEnvironment.getApplication()
    private val mAppModule = AppModule()
    /**
     * Lazy, so nothing is built until a test runs; the preferences helper holds the token and the
     * login state the assertions read.
     */
    private val mPreferences by lazy { mAppModule.providePreferencesHelper(mContext, mAppModule.provideGson()) }
    private val mConnection by lazy { mAppModule.provideConnectivity(mContext) }
    /**
     * Built in dependency order: the logging interceptor goes into OkHttp, OkHttp into Retrofit,
     * Retrofit into the API interface, and that into the remote data source.
     */
    private val mRemote by lazy {
        val retrofit = RetrofitModule()
        val okHttp = retrofit.provideOkHttp(retrofit.provideLoggingInterceptor())
        mAppModule.provideRemoteDataSource(retrofit.provideApiInterface(retrofit.provideRetrofit(okHttp)))
    }
    /**
     * One login use case, shared by the setup login and the wrong-password check.
     */
    private val mLogin by lazy { LoginUseCase(LoginRepository(mConnection, mRemote, mPreferences)) }

    @After
    fun stopServer() {
        mServer.stop()
    }

    @Test
    fun aFailureStatusCarriesTheServersMessageAndAnUnverifiedOneItsData() {
        mServer = StubServer.start()
        signUpAndLogIn()

        // A wrong password for the registered email; the third field is left empty, as in the
        // setup login.
        val wrong = mLogin.performLoginWithUsernameAndPassword("USER_LOGIN", UserLoginRequest(EMAIL, "Wrong1234", "")).blockingGet()
        // The server's refusal becomes SERVER_ERROR with the server's own text. Afterwards the
        // preferences report no logged-in user, even after the setup login.
        assertEquals(StatusCode.SERVER_ERROR, wrong.statusCode)
        assertEquals("Wrong email or password", wrong.errorModel!!.errorSubTitle!!.getString(mContext, Locale.ENGLISH))
        assertFalse(mPreferences.isUserLoggedIn())

        // A reset for the fresh, unverified account also gives SERVER_ERROR, yet its data is still
        // read and reports userVerified as false.
        val reset = ForgotPasswordUseCase(ForgotPasswordRepository(mConnection, mRemote, mPreferences))
            .resetPassword(ResetPasswordRequest(EMAIL), "RESET").blockingGet()
        assertEquals(StatusCode.SERVER_ERROR, reset.statusCode)
        assertEquals(false, reset.data!!.userVerified)
    }

    @Test
    fun anExpiredTokenIsRenewedSilentlyThenTheSessionEndsWhenTheLoginFails() {
        // The server is started with a token lifetime argument so that the stored token expires
        // during the test's sleeps.
        mServer = StubServer.start("--token-ttl", "1")
        signUpAndLogIn()
        val firstToken = mPreferences.getUserToken()
        val profile = ViewProfileUseCase(
            mContext, ViewProfileRepository(mConnection, mRemote, mPreferences), UserRepository(mConnection, mRemote, mPreferences)
        )
        // Waits 1500 ms so the next call meets an expired token.
        Thread.sleep(1500)

        // This succeeds only if the repository logs in again with the stored credentials and
        // retries the call; a changed token in the preferences shows the re-login happened.
        val renewed = profile.getUserProfile(UserProfileRequest(2, 2, 2, 2), "PROFILE").blockingGet()
        assertEquals(StatusCode.SUCCESS, renewed.statusCode)
        assertEquals(EMAIL, renewed.data!!.email)
        assertNotEquals(firstToken, mPreferences.getUserToken())

        // Changes the password on the server, so the credentials the app stored for silent
        // re-login no longer match.
        ChangePasswordRepository(mConnection, mRemote, mPreferences)
            .changePassword(ChangePasswordRequest(PASSWORD, "NewSecret1"), "CHANGE").blockingGet()
        Thread.sleep(1500)
        // At the second expiry the re-login fails, so the call ends as NOT_AUTHORIZED and the
        // session is cleared.
        val expired = profile.getUserProfile(UserProfileRequest(2, 2, 2, 2), "PROFILE").blockingGet()
        assertEquals(StatusCode.NOT_AUTHORIZED, expired.statusCode)
        assertFalse(mPreferences.isUserLoggedIn())
    }

    /**
     * Registers, then logs in, so the preferences hold the token and credentials that a later
     * silent re-login relies on; neither result is checked here.
     */
    private fun signUpAndLogIn() {
        SignupUseCase(SignupRepository(mConnection, mRemote, mPreferences))
            .normalSignUp(RegisterRequest(EMAIL, "Jane Doe", PASSWORD), "SIGNUP").blockingGet()
        mLogin.performLoginWithUsernameAndPassword("USER_LOGIN", UserLoginRequest(EMAIL, PASSWORD, "")).blockingGet()
    }

    private companion object {
        const val EMAIL = "jane@example.com"
        const val PASSWORD = "Secret123"
    }
}
