/*
 * Drives the whole app through AppDriver to the Contact us screen, with StubServer started in each
 * test and the device set up without a dialer or a map app. The form test reads each
 * TextInputLayout's error text after every send. It also checks that nothing was written beside
 * the server's outbox. The contacts test edits a temporary copy of the server's data so the
 * Facebook link is empty, then taps each contact and checks the toasts and that no intent was
 * started.
 */
package com.ixnonix.ihfeducation.ui.contact_us

import com.google.android.material.textfield.TextInputLayout
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/**
 * The Contact us screen's rules: the feedback form's checks (blank or invalid email, no type, blank message) and the
 * contacts that can't be opened (a link the server leaves out, no app for a phone number or an address).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ContactUsFragmentTest {

    /**
     * Nullable because each test starts it in openContactUs; stopServer skips the stop if it was
     * never started.
     */
    private var mServer: StubServer? = null

    @After
    fun stopServer() {
        mServer?.stop()
    }

    @Test
    fun feedbackFormShowsEachFieldsErrorAndSendsNothing() {
        val app = openContactUs()
        // On an empty form all three fields report errors at once, along with the toast.
        app.tap("btnSend").settle(1.0)
        assertEquals(MISSING_FIELDS, app.toasts.last())
        assertEquals(REQUIRED, error(app, "tilEmail"))
        assertEquals("Please choose a feedback type.", error(app, "tilChooseFeedbackType"))
        assertEquals(REQUIRED, error(app, "tilFeedback"))

        // jane@example is rejected as an invalid email, and a message of only spaces still counts
        // as blank.
        app.type("tilEdtEmail", "jane@example").type("tilEdtFeedback", "   ").tap("btnSend").settle(1.0)
        assertEquals("Please enter a valid email address.", error(app, "tilEmail"))
        assertEquals(REQUIRED, error(app, "tilFeedback"))

        // A valid email and message clear their errors, but no feedback type is chosen, so the
        // send is still refused and the screen stays.
        app.type("tilEdtEmail", "jane@example.com").type("tilEdtFeedback", "A message").tap("btnSend").settle(1.0)
        assertNull(error(app, "tilEmail"))
        assertNull(error(app, "tilFeedback"))
        assertEquals("Please choose a feedback type.", error(app, "tilChooseFeedbackType"))
        assertEquals(MISSING_FIELDS, app.toasts.last())
        assertEquals("ContactUsFragment", app.currentScreen())
        // The test takes a missing feedback.log in the outbox's folder to mean that no feedback
        // reached the server.
        assertFalse(File(mServer!!.outbox.parentFile, "feedback.log").exists())
    }

    @Test
    fun missingLinksAndMissingAppsAreSaid() {
        // Works on a temporary copy so the stubs/data folder stays unchanged; the finally block
        // deletes the copy even when an assertion fails.
        val data = Files.createTempDirectory("ihf-data").toFile()
        try {
            File("stubs/data").absoluteFile.copyRecursively(data)
            val site = JSONObject(File(data, "site.json").readText())
            // An empty facebook_page_url leaves the Facebook link with nothing to open.
            site.getJSONObject("contact_us").put("facebook_page_url", "")
            File(data, "site.json").writeText(site.toString())
            val app = openContactUs("--data", data.path)
            app.tap("imgFacebook")
            assertEquals("The Facebook page is not available.", app.toasts.last())
            // The contacts are tapped by their visible text, taken from the server's data.
            app.tap("+00 100 200 300")
            assertEquals(NO_APP, app.toasts.last())
            app.tap("1 Example Street, 0000 Example Town")
            // Both the phone number and the address give the no-app toast, and no tap started an
            // intent.
            assertEquals(listOf(NO_APP, NO_APP), app.toasts.takeLast(2))
            assertEquals(0, app.startedIntents.size)
        } finally {
            data.deleteRecursively()
        }
    }

    /** Starts the server with [serverArguments] and the app on a device without a dialer or a map app; opens Contact us. */
    private fun openContactUs(vararg serverArguments: String): AppDriver {
        mServer = StubServer.start(*serverArguments)
        // Skips the intro, then reaches Contact us through the more menu, settling after each step
        // so every screen can load.
        return AppDriver(hasDialerAndMap = false).start().settle(3.0).tap("txtSkip").settle(3.0)
            .tap("more_menu_graph").settle(2.0).tap("Contact us").settle(3.0)
    }

    /**
     * Null when the layout shows no error.
     */
    private fun error(app: AppDriver, layout: String): String? =
        (app.find(layout) as TextInputLayout).error?.toString()

    private companion object {
        const val REQUIRED = "This field is required."
        const val MISSING_FIELDS = "Please fill in all required fields correctly."
        const val NO_APP = "No app was found to open this."
    }
}
