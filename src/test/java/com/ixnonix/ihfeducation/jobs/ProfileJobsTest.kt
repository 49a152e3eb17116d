package com.ixnonix.ihfeducation.jobs

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.provider.MediaStore
import com.google.android.material.imageview.ShapeableImageView
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.StubServer
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The profile jobs (the profile tab, view and edit profile with its helpers, change password), each run from the
 * app's start against the stubs/ server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ProfileJobsTest {

    private lateinit var mServer: StubServer

    @Before
    fun startServer() {
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        mServer.stop()
    }

    /** A guest is asked to log in; after logging in from there the tab shows the profile. */
    @Test
    fun profileTabSendsGuestsToLogInAndThenShowsTheProfile() = withoutCrashes {
        createUser()
        val app = guestOnTheProfileTab()
        assertEquals(string(R.string.login_to_profile), app.toasts.last())
        assertEquals("RegisterLandingFragment", app.currentScreen())

        app.tap("btnLoginWithEmail").settle(1.0).type("tilEmail", EMAIL).type("tilPassword", PASSWORD)
            .tap("btnLoginWithEmail").settle(4.0)
        assertEquals("ViewProfileFragment", app.currentScreen())
        assertEquals("Jane Doe", app.textOf("txtFullName"))
    }

    /** Signing up from the tab goes through the interests to the profile, which shows each chosen interest. */
    @Test
    fun profileTabSignUpShowsTheProfileWithEachChosenInterest() = withoutCrashes {
        val app = signUp(guestOnTheProfileTab(), "Referee", "Player")
        assertEquals("ViewProfileFragment", app.currentScreen())
        listOf("Referee", "Player").forEach { assertNotNull(it, app.find(it)) }
    }

    /** The profile shows the server's user: picture, details, the two newest records of each kind, interests. */
    @Test
    fun viewProfileShowsTheUsersDetailsAndFirstRecords() {
        val token = createUser()
        editProfile(token, mapOf("full_name" to "Jane Doe", "gender" to "female", "country_id" to "3",
            "date_of_birth" to "1990-05-04", "phone_number" to "+45 1234"), picture("face.png"))
        (1..3).forEach {
            mServer.call("user/activity-records/manage", """{"activity_records":{"title":"Course $it"}}""", token)
            mServer.call("user/exp-info/manage",
                """{"experiences_info":{"title":"Match $it","date_from":"2020-0$it-01"}}""", token)
        }
        val app = logIn().tap("profile_tab_graph").settle(4.0)

        assertEquals("jane@example.com", app.textOf("txtUserMail"))
        assertEquals("+45 1234", app.textOf("viewMobileNumber/txtBasicInfoValue"))
        assertEquals("04 May 1990", app.textOf("viewBirthDate/txtBasicInfoValue"))
        assertEquals("female", app.textOf("viewGender/txtBasicInfoValue"))
        assertEquals("Denmark", app.textOf("viewCountry/txtBasicInfoValue"))
        listOf("Course 3", "Course 2", "Match 3", "Match 2", "Referee").forEach { assertNotNull(it, app.find(it)) }
        listOf("Course 1", "Match 1").forEach { assertNull(it, app.find(it)) }
        // The picture's border is drawn once the server's picture has loaded.
        assertTrue((app.find("imgUserPicture") as ShapeableImageView).strokeWidth > 0)
    }

    /** Name, phone, birth date (no later than 14 years ago) and a picked picture are saved; then the picture is removed. */
    @Test
    fun editProfileSavesTheFormAndPictureThenRemovesThePicture() {
        val app = signUp().tap("profile_tab_graph").settle(3.0).tap("Edit profile").settle(2.0)
        app.type("tilFullName", "Jane Smith").type("tilMobileNumber", "555 1234")
        app.tap("birthDatePicker/clEditProfileSectionContainer").settle(1.0)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(day(DateTimeHelper.getPast14yearsTime().time), day(dialog.datePicker.maxDate))
        dialog.datePicker.updateDate(1990, Calendar.MAY, 4)
        app.tap("OK").settle(1.0)
        app.tap("imgUploadProfilePicture").tap("Change photo").allow().tap("txtUploadPhoto").settle(2.0)
            .pick(picture("face.png")).tap("btnSaveEditProfile").settle(4.0)

        assertEquals("Your profile was updated", app.toasts.last())
        assertEquals("ViewProfileFragment", app.currentScreen())
        assertEquals("Jane Smith", app.textOf("txtFullName"))
        assertEquals("555 1234", app.textOf("viewMobileNumber/txtBasicInfoValue"))
        assertEquals("04 May 1990", app.textOf("viewBirthDate/txtBasicInfoValue"))
        assertTrue(profile().getString("profile_picture").contains("/uploads/"))

        app.tap("Edit profile").settle(2.0).tap("imgUploadProfilePicture").tap("Remove photo").tap("OK")
            .tap("btnSaveEditProfile").settle(4.0)
        assertTrue(profile().isNull("profile_picture"))
        assertEquals("1990-05-04", profile().getString("date_of_birth"))
    }

    /** An empty name and a picture over 5 MB are refused with their messages; leaving with changes asks first. */
    @Test
    fun editProfileRefusesAnEmptyNameAndABigPictureAndAsksBeforeLeaving() {
        val app = signUp().tap("profile_tab_graph").settle(3.0).tap("Edit profile").settle(2.0)
        app.type("tilFullName", "")
        assertEquals(string(R.string.empty_field), app.textOf("tilFullName/txtError"))
        app.tap("btnSaveEditProfile").settle(1.0)
        assertEquals(string(R.string.missing_fields), app.toasts.last())

        val big = picture("big.png").apply { RandomAccessFile(this, "rw").use { it.setLength(6L * 1024 * 1024) } }
        app.tap("imgUploadProfilePicture").tap("Change photo").allow().tap("txtUploadPhoto").settle(2.0).pick(big)
        assertEquals(string(R.string.profile_image_max_size), app.toasts.last())

        app.back()
        assertNotNull(app.find(string(R.string.leave_profile_message)))
        app.tap("OK").settle(2.0)
        assertEquals("ViewProfileFragment", app.currentScreen())
        assertEquals("Jane Doe", profile().getString("full_name"))
        assertTrue(profile().isNull("profile_picture"))
    }

    /**
     * The gender list, the server's countries and the picture-source sheet (here: take a photo) feed the form. What
     * is saved is checked, not the form's text: the form redraws from two subscriptions on io threads (the view's and the
     * result's), and which lands last is not fixed.
     */
    @Test
    fun helpersGiveGenderCountryAndAPhotoFromTheCamera() {
        val app = signUp().tap("profile_tab_graph").settle(3.0).tap("Edit profile").settle(2.0)
        app.tap("viewGender").settle(1.0)
        assertEquals("GenderFragment", app.currentScreen())
        listOf("Female", "Male", "Prefer not to say").forEach { assertNotNull(it, app.find(it)) }
        app.tap("Male").settle(1.0)

        app.tap("viewCountry").settle(3.0)
        assertEquals("ListCountriesFragment", app.currentScreen())
        listOf("Argentina", "Brazil", "Egypt").forEach { assertNotNull(it, app.find(it)) }
        app.tap("Egypt").settle(1.0)

        app.tap("imgUploadProfilePicture").tap("Change photo").allow()
        assertEquals("PickFileSourceFragment", app.currentScreen())
        app.tap("txtTakePhoto").settle(2.0)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.startedIntents.last().action)
        app.pick(picture("photo.png")).tap("btnSaveEditProfile").settle(4.0)

        val user = profile()
        assertEquals("male", user.getString("gender"))
        assertEquals("Egypt", user.getJSONObject("country").getString("name"))
        assertTrue(user.getString("profile_picture").contains("/uploads/"))
    }

    /** A wrong old password or a new one equal to it is refused; a valid change logs in again with the new one. */
    @Test
    fun changePasswordRefusesBadInputThenLogsInWithTheNewPassword() {
        val app = signUp().tap("profile_tab_graph").settle(3.0).tap("Change password").settle(2.0)
        app.type("tilOldPassword", "wrong123")
        assertEquals(string(R.string.invalid_old_password), app.textOf("tilOldPassword/txtError"))
        app.type("tilOldPassword", PASSWORD).type("tilNewPassword", PASSWORD)
        assertEquals(string(R.string.invalid_new_password), app.textOf("tilNewPassword/txtError"))
        app.type("tilNewPassword", NEW_PASSWORD).type("tilConfirmNewPassword", NEW_PASSWORD).tap("btnConfirm").settle(4.0)

        assertEquals("Your password was changed", app.toasts.last())
        assertEquals("ViewProfileFragment", app.currentScreen())
        assertNull(token(PASSWORD))
        assertNotNull(token(NEW_PASSWORD))
    }

    /** A change that the server refuses (the password was changed elsewhere meanwhile) shows the server's reason. */
    @Test
    fun changePasswordShowsWhyTheServerRefusedIt() {
        val app = signUp().tap("profile_tab_graph").settle(3.0).tap("Change password").settle(2.0)
        mServer.call("user/password/change", """{"old_password":"$PASSWORD","new_password":"other789"}""", token(PASSWORD))
        app.type("tilOldPassword", PASSWORD).type("tilNewPassword", NEW_PASSWORD).type("tilConfirmNewPassword", NEW_PASSWORD)
            .tap("btnConfirm").settle(4.0)

        assertEquals("The old password is wrong", app.toasts.last())
        assertEquals("ChangePasswordFragment", app.currentScreen())
    }

    /** Signs up through the app from [from]'s landing and chooses [interests]; from the start's landing the app then shows Home. */
    private fun signUp(from: AppDriver = AppDriver().start().settle(3.0), vararg interests: String = arrayOf("Referee")): AppDriver {
        from.tap("txtSignUp").settle(1.0).type("tilName", "Jane Doe").type("tilEmail", EMAIL)
            .type("tilPassword", PASSWORD).type("tilConfirmPassword", PASSWORD).tap("btnCreateAccount").settle(4.0)
        interests.forEach { from.tap(it) }
        return from.tap("btnNext").settle(3.0)
    }

    private fun guestOnTheProfileTab(): AppDriver =
        AppDriver().start().settle(3.0).tap("txtSkip").settle(3.0).tap("profile_tab_graph").settle(2.0)

    /** Runs [job], then fails if the app crashed meanwhile (its RxJava error handler rethrows to the main thread). */
    private fun withoutCrashes(job: () -> Unit) {
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            job()
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Logs the user made by [createUser] in through the app; the app then shows Home. */
    private fun logIn(): AppDriver = AppDriver().start().settle(3.0).tap("btnLoginWithEmail").settle(1.0)
        .type("tilEmail", EMAIL).type("tilPassword", PASSWORD).tap("btnLoginWithEmail").settle(4.0)

    /** Makes a user with an interest on the server and gives its token. */
    private fun createUser(): String {
        mServer.call("user/register", """{"email":"$EMAIL","full_name":"Jane Doe","password":"$PASSWORD"}""")
        return token(PASSWORD)!!.also { mServer.call("user/personas/manage", """{"personas":["1"]}""", it) }
    }

    private fun token(password: String): String? =
        mServer.call("user/login", """{"email":"$EMAIL","password":"$password"}""").optJSONObject("result")?.getString("token")

    /** The user as the server now holds it. */
    private fun profile(): JSONObject =
        mServer.call("user/profile", token = token(PASSWORD) ?: token(NEW_PASSWORD))
            .getJSONObject("result").getJSONObject("user")

    /** The multipart profile edit, as the app sends it: the form's fields and the picture. */
    private fun editProfile(token: String, form: Map<String, String>, picture: File) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            form.forEach { (name, value) -> addFormDataPart(name, value) }
            addFormDataPart("profile_picture", picture.name, picture.asRequestBody("image/png".toMediaType()))
        }.build()
        val request = Request.Builder().url("${mServer.url}api/v1/user/edit").post(body).header("token", token).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** A small PNG picture in a temporary file. */
    private fun picture(name: String): File = File(mServer.outbox.parentFile, name).apply {
        outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun day(millis: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis)

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private companion object {
        const val EMAIL = "jane@example.com"
        const val PASSWORD = "secret123"
        const val NEW_PASSWORD = "newpass456"
    }
}
