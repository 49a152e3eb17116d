/*
 * Builds the data layer by hand from the Dagger factory methods of AppModule and RetrofitModule,
 * the same provide methods the graph would call, and runs it against a StubServer started before
 * each test and stopped after it. The test signs up and logs in through the use cases, then checks
 * two sides of storage: the raw default shared preferences hold no plain token, email or password,
 * while the preferences helper reads all of them back. The order matters because StubServer.start
 * sets the base URL system property that Retrofit must see when it is built.
 */
package com.ixnonix.ihfeducation.data

import android.app.Application
import androidx.preference.PreferenceManager
import com.ixnonix.ihfeducation.StubServer
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.repositories.login.LoginRepository
import com.ixnonix.ihfeducation.data.repositories.signup.SignupRepository
import com.ixnonix.ihfeducation.di.AppModule
import com.ixnonix.ihfeducation.di.AppModule_ProvideConnectivityFactory
import com.ixnonix.ihfeducation.di.AppModule_ProvideGsonFactory
import com.ixnonix.ihfeducation.di.AppModule_ProvidePreferencesHelperFactory
import com.ixnonix.ihfeducation.di.AppModule_ProvideRemoteDataSourceFactory
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.signup.SignupUseCase
import com.ixnonix.ihfeducation.retrofit.RetrofitModule
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideApiInterfaceFactory
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideLoggingInterceptorFactory
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideOkHttpFactory
import com.ixnonix.ihfeducation.retrofit.RetrofitModule_ProvideRetrofitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data layer joined as the Dagger graph joins it (modules' provide methods, Retrofit
 * against the stubs/ server) registers a user, logs in through LoginUseCase and keeps the session
 * encrypted in the default preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFlowTest {

    /**
     * Fresh for each test; stop kills the process, deletes its temp directory and puts the base
     * URL property back.
     */
    private lateinit var mServer: StubServer

    @Before
    fun startServer() {
        // Runs before the test body builds Retrofit, so the base URL property already points at
        // the stub when RetrofitModule reads it.
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        // Restoring the earlier property here keeps a later test from reaching this server's dead
        // port.
        mServer.stop()
    }

    @Test
    fun signUpThenLoginStoresTheSessionEncrypted() {
        val context = RuntimeEnvironment.getApplication()
        val appModule = AppModule()
        val retrofitModule = RetrofitModule()
        val gson = AppModule_ProvideGsonFactory.provideGson(appModule)
        // The logging interceptor is built first and handed in, just as the graph would supply it.
        val okHttp = RetrofitModule_ProvideOkHttpFactory.provideOkHttp(
            retrofitModule, RetrofitModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(retrofitModule)
        )
        val retrofit = RetrofitModule_ProvideRetrofitFactory.provideRetrofit(retrofitModule, okHttp)
        val apiInterface = RetrofitModule_ProvideApiInterfaceFactory.provideApiInterface(retrofitModule, retrofit)
        val remoteDataSource = AppModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource(appModule, apiInterface)
        val connectionUtils = AppModule_ProvideConnectivityFactory.provideConnectivity(appModule, context)
        val preferences = AppModule_ProvidePreferencesHelperFactory.providePreferencesHelper(appModule, context, gson)

        assertEquals(mServer.url, retrofit.baseUrl().toString())

        // blockingGet waits for the single result, so sign-up has finished on the server before
        // login is tried.
        val signUp = SignupUseCase(SignupRepository(connectionUtils, remoteDataSource, preferences))
            .normalSignUp(RegisterRequest(EMAIL, FULL_NAME, PASSWORD), "SIGNUP")
            .blockingGet()
        assertTrue("sign-up failed: ${signUp.statusCode}", signUp.isSuccess)

        val login = LoginUseCase(LoginRepository(connectionUtils, remoteDataSource, preferences))
            .performLoginWithUsernameAndPassword("USER_LOGIN", UserLoginRequest(EMAIL, PASSWORD, ""))
            .blockingGet()
        assertTrue("login failed: ${login.statusCode}", login.isSuccess)
        // The double-bang operators make a response without data or token fail here with an
        // exception rather than later.
        val token = login.data!!.token!!
        assertEquals(EMAIL, login.data!!.user!!.email)

        // Stored encrypted: the raw values hold neither the token nor the user's email nor the
        // password in plain text.
        val raw = PreferenceManager.getDefaultSharedPreferences(context)
        // These raw keys must exist after login; a null fails the test through the double-bang
        // operator.
        val rawToken = raw.getString("USER_TOKEN", null)!!
        val rawUser = raw.getString("USER_CREDENTIALS", null)!!
        val rawRequest = raw.getString("LOGIN_REQUEST", null)!!
        // A plain substring check: a stored value that merely encodes the token or email would
        // still pass.
        assertFalse(rawToken.contains(token))
        assertFalse(rawUser.contains(EMAIL))
        assertFalse(rawRequest.contains(PASSWORD))

        // ...and read back in full by the preferences store.
        assertTrue(preferences.isUserLoggedIn())
        // Round trip: the helper must decrypt to the exact values the server returned and the test
        // sent.
        assertEquals(token, preferences.getUserToken())
        assertEquals(FULL_NAME, preferences.getUserData()!!.fullName)
        assertEquals(EMAIL, preferences.getUserRequest()!!.email)
        assertEquals(PASSWORD, preferences.getUserRequest()!!.password)
        // The stored request also keeps its login type, here a password login against the server.
        assertEquals(LoginType.Server, preferences.getUserRequest()!!.loginType)
    }

    private companion object {
        /**
         * Shared by sign-up, login and the storage checks, so every comparison uses the same
         * values.
         */
        const val EMAIL = "jane.doe@example.com"
        const val FULL_NAME = "Jane Doe"
        const val PASSWORD = "Secret123"
    }
}
