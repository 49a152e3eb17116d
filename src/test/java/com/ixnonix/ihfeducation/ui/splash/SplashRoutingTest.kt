/*
 * Tests the splash in two ways. End to end, it runs a StubServer whose minimum version is above
 * the app's and goes through AppDriver to the update dialog and the store intent. As a unit, route
 * builds SplashViewModel on inline fakes, with a TestScheduler in place of the computation
 * scheduler so the splash delay can be skipped. Each route case maps an update-check result, a
 * logged-in flag and an auto-login status to one SplashDirections value.
 */
package com.ixnonix.ihfeducation.ui.splash

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.SplashDirections
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.domain.use_cases.force_update.IForceUpdateUseCase
import com.ixnonix.ihfeducation.domain.use_cases.splash.ISplashUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The splash's routing: the force-update check against the server's minimum version (the app is 3.0), then the
 * session: no session → login, auto-login → home or the interests, any failed auto-login → login.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @After
    fun resetRx() {
        // Removes the scheduler handler that route installs, so it does not reach later tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun aMinimumAboveTheAppVersionForcesTheUpdate() {
        // 3.1 is above the app's 3.0, so the update must be forced.
        val server = StubServer.start("--min-version", "3.1")
        try {
            val app = AppDriver().start().settle(4.0)
            assertEquals("Update required", app.textOf("alertTitle"))
            // button1 is the alert dialog's positive button. Tapping it opens the store page and
            // finishes the activity.
            app.tap("button1")
            assertEquals("https://play.google.com/store/apps/details?id=com.ixnonix.ihfeducation", app.startedIntents.last().dataString)
            assertTrue(app.activity.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun routesByTheUpdateCheckThenTheSession() {
        val withInterests = LoginResponse("token", User(personas = arrayListOf(PersonaItem(1))))
        val withoutInterests = LoginResponse("token", User(personas = arrayListOf()))
        val failed = Status.ServerError<LoginResponse>(errorModel = ErrorModel.ServerError())

        // A required update wins before the session is looked at.
        assertEquals(SplashDirections.NEED_TO_UPDATE, route(Single.just(true), true, Status.Success(withInterests)))
        assertEquals(SplashDirections.LOGIN, route(Single.just(false), false, Status.Success(withInterests)))
        assertEquals(SplashDirections.HOME, route(Single.just(false), true, Status.Success(withInterests)))
        assertEquals(SplashDirections.PERSONAS, route(Single.just(false), true, Status.Success(withoutInterests)))
        // A server error on auto-login sends the user to login.
        assertEquals(SplashDirections.LOGIN, route(Single.just(false), true, failed))
        // A failed update check does not stop the splash. Routing goes on by the session, here to
        // HOME.
        assertEquals(SplashDirections.HOME, route(Single.error(IllegalStateException()), true, Status.Success(withInterests)))
    }

    /** The direction the splash takes, past its 2-second wait. */
    private fun route(shouldUpdate: Single<Boolean>, loggedIn: Boolean, autoLogin: Status<LoginResponse>): SplashDirections {
        val clock = TestScheduler()
        // Timers that SplashViewModel schedules on the computation scheduler run on this clock and
        // fire only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val splash = SplashViewModel(object : ISplashUseCase {
            override fun isUserLoggedIn() = loggedIn
            override fun getLoginRequest(): LoginRequest? = null
            override fun autoLogin() = Single.just(autoLogin)
            override fun cancelAPI(tagPrefix: String) {}
            override fun cancelAPIs() {}
            override fun onCleared() {}
        }, object : IForceUpdateUseCase {
            override fun shouldForceUpdate(platform: String, tag: String) = shouldUpdate
            override fun cancelAPI(tagPrefix: String) {}
            override fun cancelAPIs() {}
            override fun onCleared() {}
        }, SavedStateHandle())
        // test() subscribes before the clock moves, so nothing is emitted until the delay has
        // passed.
        val direction = splash.onStartSplash().test()
        // Moving the clock by exactly SPLASH_DELAY seconds ends the wait. single() fails if no
        // direction was emitted, or more than one.
        clock.advanceTimeBy(SplashFragment.SPLASH_DELAY, TimeUnit.SECONDS)
        return direction.values().single()
    }
}
