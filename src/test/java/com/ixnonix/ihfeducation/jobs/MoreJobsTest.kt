/*
 * Drives the app through its More menu and its Contact us screen with AppDriver, against a
 * StubServer that is started before each test and stopped after it. Each test checks which screen
 * is current, which intents the app started and, for feedback, what the server stored. The first
 * test enters as a guest by tapping txtSkip. The second signs up through the app and chooses an
 * interest, so Contact us opens for a logged-in account. Each test builds its own AppDriver, so
 * the only state the tests share is the server field, and that field is replaced before every
 * test.
 */
package com.ixnonix.ihfeducation.jobs

import android.content.Intent
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The More tab and Contact us, each run from the app's start against the stubs/ server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class MoreJobsTest {

    /**
     * Assigned in startServer before each test, so it is never read uninitialised.
     */
    private lateinit var mServer: StubServer

    @Before
    fun startServer() {
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        mServer.stop()
    }

    /** The fixed menu; Introduction, Contact us and Quick links open their screens, About us the browser. */
    @Test
    fun moreMenuOpensItsScreensAndAboutUsInTheBrowser() {
        val app = AppDriver().start().settle(3.0).tap("txtSkip").settle(3.0).tap("more_menu_graph").settle(2.0)
        // Each label is looked up by its own text, so this passes only if all four menu entries
        // are shown.
        listOf("Introduction", "About us", "Contact us", "Quick links").forEach { assertEquals(it, app.textOf(it)) }

        app.tap("Introduction").settle(1.0)
        assertEquals("IntroductionFragment", app.currentScreen())
        // About us starts a view intent instead of opening a screen, so the menu stays current and
        // Contact us can be tapped next without going back.
        app.back().tap("About us").settle(2.0)
        assertEquals(Intent.ACTION_VIEW, app.startedIntents.last().action)
        // The page address is built from the stub server's URL.
        assertEquals("${mServer.url}pages/about-us.html", app.startedIntents.last().dataString)
        app.tap("Contact us").settle(2.0)
        assertEquals("ContactUsFragment", app.currentScreen())
        app.back().tap("Quick links").settle(2.0)
        assertEquals("QuickLinksFragment", app.currentScreen())
    }

    /** The server's contacts open mail, dial, map and browser; the feedback form's entry reaches the server. */
    @Test
    fun contactUsOpensEachContactAndSendsFeedback() {
        val app = AppDriver().start().settle(3.0).tap("Sign up").settle(1.0)
            .type("tilName", "Jane Doe").type("tilEmail", EMAIL)
            .type("tilPassword", "secret123").type("tilConfirmPassword", "secret123")
            .tap("btnCreateAccount").settle(4.0).tap("Referee").tap("btnNext").settle(3.0)
            .tap("more_menu_graph").settle(2.0).tap("Contact us").settle(3.0)
        // The email field is filled in from the account that has just signed up.
        assertEquals(EMAIL, app.textOf("tilEdtEmail"))

        app.tap("+00 100 200 300")
        assertEquals("tel:+00 100 200 300", app.startedIntents.last().dataString)
        app.tap("info@example.com")
        // The mail contact's started intent carries the mailto intent in its EXTRA_INTENT extra,
        // not as its own data.
        val mail = app.startedIntents.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:info@example.com", mail.dataString)
        app.tap("1 Example Street, 0000 Example Town")
        assertEquals("geo:47.5,7.6", app.startedIntents.last().dataString)
        app.tap("imgFacebook")
        assertEquals("https://example.com/facebook", app.startedIntents.last().dataString)

        app.tap("edtChooseFeedbackType").settle(1.0)
        assertEquals("FeedbackTypeFragment", app.currentScreen())
        app.tap("Complaint").settle(1.0)
        assertEquals("Complaint", app.textOf("edtChooseFeedbackType"))
        app.type("tilEdtFeedback", "The video of rule 8 does not play.").tap("btnSend").settle(3.0)
        assertEquals("Thank you for your feedback", app.toasts.last())
        // single() fails unless exactly one line was logged, so exactly one feedback submission
        // must reach the server.
        val stored = JSONObject(File(mServer.outbox.parentFile, "feedback.log").readLines().single())
        assertEquals(EMAIL, stored.getString("email"))
        // The chosen type reaches the server as a number, not as its label.
        assertEquals(1, stored.getInt("feedback_type"))
        assertEquals("The video of rule 8 does not play.", stored.getString("feedback_message"))
    }

    private companion object {
        const val EMAIL = "jane@example.com"
    }
}
