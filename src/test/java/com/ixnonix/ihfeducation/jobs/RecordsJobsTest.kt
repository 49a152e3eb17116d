/*
 * Adds, edits and deletes activity and experience records from the logged-in profile, through the
 * app's screens. openProfile has to run first in each test: it creates the user on the server,
 * logs in through the app and opens the profile tab. Each test then opens a section's edit link to
 * reach its listing, saves a form that breaks a rule to get its error, adds a record and sees it
 * back in the profile, then edits it and deletes it after confirming. After the deletion, the
 * profile section shows its empty message. pickDate sets dates through the most recently shown
 * DatePickerDialog.
 */
package com.ixnonix.ihfeducation.jobs

import android.app.DatePickerDialog
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The profile's activities and experiences, added, edited and deleted from the logged-in profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class RecordsJobsTest {

    private lateinit var mServer: StubServer
    /**
     * JUnit makes a new instance for each test method, so each test drives its own AppDriver; it
     * is only started inside openProfile.
     */
    private val mApp = AppDriver()

    @Before
    fun startServer() {
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        mServer.stop()
    }

    @Test
    fun activitiesAreAddedEditedAndDeleted() {
        openProfile()
        // Both sections contain a txtSectionEdit, so the section name picks out which edit link is
        // tapped.
        mApp.tap("viewActivitiesSection/txtSectionEdit").settle(2.0)
        assertEquals("ActivitiesListingFragment", mApp.currentScreen())
        // The title is left empty on purpose, so saving shows the required-field error.
        mApp.tap("txtAddActivity").settle(1.0).tap("btnSave").settle(1.0)
        assertEquals("This field is required.", mApp.textOf("tilActivityTitle/txtError"))
        mApp.type("tilActivityTitle", "Coach course").type("tilActivityDescription", "Level one").tap("btnSave").settle(2.0)
        assertEquals("Activity added", mApp.toasts.last())
        // After a save, the details of the new record are shown.
        assertEquals("Coach course", mApp.textOf("txtActivityTitle"))
        mApp.back().settle(2.0)
        // Going back, the profile's activities section lists the record under its title.
        assertEquals("Coach course", mApp.textOf("viewActivitiesSection/Coach course"))

        mApp.tap("viewActivitiesSection/txtSectionEdit").settle(2.0).tap("Coach course").settle(1.0)
        assertEquals("ActivityDetailsFragment", mApp.currentScreen())
        assertEquals("Level one", mApp.textOf("txtActivityDescription"))
        mApp.tap("imgEditActivity").settle(1.0).type("tilActivityTitle", "Coach course two").tap("btnSave").settle(2.0)
        assertEquals("Activity updated", mApp.toasts.last())
        assertEquals("Coach course two", mApp.textOf("txtActivityTitle"))

        // Deleting asks for confirmation. Answering Yes removes the record and returns to the
        // listing.
        mApp.tap("imgDeleteActivity").settle(1.0).tap("Yes").settle(2.0)
        assertEquals("Activity deleted", mApp.toasts.last())
        assertEquals("ActivitiesListingFragment", mApp.currentScreen())
        mApp.back().settle(2.0)
        // The section's only record has been deleted, so it shows the empty message.
        assertEquals("You have not added any activities yet.", mApp.textOf("viewActivitiesSection/txtErrorSubTitle"))
    }

    @Test
    fun experiencesAreAddedEditedAndDeleted() {
        openProfile()
        mApp.tap("viewExperienceSection/txtSectionEdit").settle(2.0)
        assertEquals("MyExperienceInfoFragment", mApp.currentScreen())
        mApp.tap("txtAddExperience").settle(1.0).type("tilExperienceTitle", "Referee course")
        pickDate("dateFromPicker", 2020, Calendar.MARCH, 10)
        // An end date of 1 March, before the 10 March start, makes dateToPicker show its error.
        pickDate("dateToPicker", 2020, Calendar.MARCH, 1)
        assertEquals("The end date must be on or after the start date.", mApp.textOf("dateToPicker/txtDateError"))
        // A later end date is picked so that the save succeeds.
        pickDate("dateToPicker", 2020, Calendar.JUNE, 30)
        mApp.tap("btnSave").settle(2.0)
        assertEquals("Experience added", mApp.toasts.last())
        // Both dates are shown as day, short month and year.
        assertEquals("From 10 Mar 2020 to 30 Jun 2020", mApp.textOf("txtExperienceDate"))
        mApp.back().settle(2.0)
        assertEquals("Referee course", mApp.textOf("viewExperienceSection/Referee course"))

        mApp.tap("viewExperienceSection/txtSectionEdit").settle(2.0).tap("Referee course").settle(1.0)
        assertEquals("ExperienceDetailsFragment", mApp.currentScreen())
        mApp.tap("imgEditExperience").settle(1.0).type("tilExperienceTitle", "Referee course B").tap("btnSave").settle(2.0)
        assertEquals("Experience updated", mApp.toasts.last())
        assertEquals("Referee course B", mApp.textOf("txtExperienceTitle"))

        mApp.tap("imgDeleteExperience").settle(1.0).tap("Yes").settle(2.0)
        assertEquals("Experience deleted", mApp.toasts.last())
        assertEquals("MyExperienceInfoFragment", mApp.currentScreen())
        mApp.back().settle(2.0)
        assertEquals("You have not added any experiences yet.", mApp.textOf("viewExperienceSection/txtErrorSubTitle"))
    }

    /** Opens the picker's date dialog, sets the date in it and presses OK. */
    private fun pickDate(picker: String, year: Int, month: Int, day: Int) {
        // Tapping the container opens the date dialog, and getLatestDialog then returns that
        // newest dialog.
        mApp.tap("$picker/clDateContainer")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(year, month, day)
        mApp.tap("OK").settle(0.5)
    }

    /** A user with an interest, made on the server, logs in through the app and opens the profile tab. */
    private fun openProfile() {
        mServer.call("user/register", """{"email":"$EMAIL","full_name":"Jane Doe","password":"$PASSWORD"}""")
        // The login answer's token authorises the next call, which gives the user an interest
        // before the app logs in.
        val token = mServer.call("user/login", """{"email":"$EMAIL","password":"$PASSWORD"}""")
            .getJSONObject("result").getString("token")
        mServer.call("user/personas/manage", """{"personas":["1"]}""", token)
        // The login form is reached from the start screen's button, which opens the same button's
        // form.
        mApp.start().settle(3.0).tap("btnLoginWithEmail").settle(1.0)
        mApp.type("tilEmail", EMAIL).type("tilPassword", PASSWORD).tap("btnLoginWithEmail").settle(3.0)
        mApp.tap("profile_tab_graph").settle(3.0)
        // Fails early if login did not end on the profile, before the test goes on with its steps.
        assertEquals("ViewProfileFragment", mApp.currentScreen())
    }

    /**
     * These values are used both in the server calls and in the text typed into the app, so the
     * two match.
     */
    private companion object {
        const val EMAIL = "jane@example.com"
        const val PASSWORD = "secret123"
    }
}
