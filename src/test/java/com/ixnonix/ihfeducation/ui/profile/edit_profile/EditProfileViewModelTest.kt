/*
 * Builds EditProfileViewModel on the real use case and repositories. The remote data source is a
 * reflection proxy that stores the picture part and field map of each editProfile call in mSent
 * and answers with status 1. The preferences proxy supplies a token. Every viewModel() call starts
 * from the same profile (Jane Doe, country 3, born 1990-05-04, with a picture URL), which the
 * expected field maps follow. picture writes a tiny file but reports any size asked, so the size
 * limit is tested without large files.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.EditProfileRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.EditProfileUseCase
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The edit-profile form's checks and the multipart request it makes, through the use case and repository down to the
 * remote data source (here a recorder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfileViewModelTest {

    /**
     * The Robolectric application, used for strings, the cache directory and ConnectionUtils.
     */
    private val mContext = RuntimeEnvironment.getApplication()

    /** The picture part and the text fields of the last edit call. */
    private var mSent: Pair<MultipartBody.Part?, Map<*, *>>? = null

    @Test
    fun requestCarriesThePictureOnlyWhenNewAndFlagsARemoval() {
        // With only the name changed, no picture part is sent. The unchanged country and birth
        // date still go, and the removal flag goes as the string "null".
        viewModel().apply { setFullName("Jane Smith") }.callEditProfile().blockingGet()
        assertNull(mSent!!.first)
        assertEquals(mapOf("full_name" to "Jane Smith", "country_id" to "3", "date_of_birth" to "1990-05-04",
            "remove_profile_picture" to "null"), mSent!!.second)

        // A newly picked picture is sent as the profile_picture part, named after its file.
        viewModel().apply { setProfilePictureFile(picture(1000)) }.callEditProfile().blockingGet()
        assertEquals("form-data; name=\"profile_picture\"; filename=\"face.png\"",
            mSent!!.first!!.headers!!["Content-Disposition"])
        assertEquals("null", mSent!!.second["remove_profile_picture"])

        // Deleting the photo drops the part and sets the removal flag to "1". A null country goes
        // as "0" and a null birth date as "". A gender key appears only in this call, where it was
        // set, here to "".
        viewModel().apply { onDeletePhotoClick(); setGender(""); setCountry(null); setBirthDate(null) }
            .callEditProfile().blockingGet()
        assertNull(mSent!!.first)
        assertEquals(mapOf("full_name" to "Jane Doe", "country_id" to "0", "date_of_birth" to "", "gender" to "",
            "remove_profile_picture" to "1"), mSent!!.second)

        mSent = null
        // A name that differs only by a trailing space counts as no change: the call returns Idle,
        // and mSent stays null.
        assertTrue(viewModel().apply { setFullName("Jane Doe ") }.callEditProfile().blockingGet().isIdle)
        assertNull(mSent)
    }

    @Test
    fun formRefusesABlankNameAndAPictureOverFiveMegabytes() {
        val viewModel = viewModel()
        // test() records every validation emission; the last one is the form's current state.
        val validations = viewModel.mEditProfileFormValidation.test()
        viewModel.setFullName(" ")
        assertTrue(validations.values().last().shouldShow)
        assertEquals(R.string.empty_field, validations.values().last().errorMessage)
        assertEquals(R.string.missing_fields, errorOf(viewModel.callEditProfile().blockingGet()))

        viewModel.setFullName("Jane")
        assertTrue(!validations.values().last().shouldShow)
        // 5 × 1024 × 1024 + 1 = 5,242,881 bytes is refused. The line after next shows that exactly
        // 5,242,880 bytes is accepted.
        viewModel.setProfilePictureFile(picture(5L * 1024 * 1024 + 1))
        assertEquals(R.string.profile_image_max_size, errorOf(viewModel.callEditProfile().blockingGet()))
        // JUnit makes a new instance for each test, and nothing was sent in this one, so mSent is
        // still null.
        assertNull(mSent)
        viewModel.setProfilePictureFile(picture(5L * 1024 * 1024))
        assertTrue(viewModel.callEditProfile().blockingGet().isSuccess)
    }

    private fun viewModel(): EditProfileViewModel {
        val remote = proxy(IRemoteDataSource::class.java) { name, args ->
            if (name == "editProfile") {
                // The first argument is the picture part, or null when none is sent; the second is
                // the map of text fields.
                mSent = Pair(args[0] as MultipartBody.Part?, args[1] as Map<*, *>)
                // The success asserted in the size test shows that status 1 is read as a success.
                APIResponse<Any>().apply { status = 1; serverMessage = "Saved" }
            } else null
        }
        // Only getUserToken is answered; every other preferences call returns null.
        val preferences = proxy(IPreferencesDataSource::class.java) { name, _ -> if (name == "getUserToken") "token" else null }
        val connection = ConnectionUtils(mContext)
        val useCase = EditProfileUseCase(mContext, EditProfileRepository(connection, remote, preferences),
            UserRepository(connection, remote, preferences))
        val data = EditProfileData("Jane Doe", Country(3, "Denmark"), "1990-05-04", "http://host/p.png", null, null,
            "jane@example.com")
        return EditProfileViewModel(useCase, data, SavedStateHandle())
    }

    private fun picture(size: Long): FileData {
        // Only 16 bytes are written. The size the view model sees comes from the size parameter.
        val file = File(mContext.cacheDir, "face.png").apply { writeBytes(ByteArray(16)) }
        return FileData(file, file.path, file.name, "image/png", size)
    }

    /**
     * Finds which of the three string ids the status's error subtitle resolves to. Returns null
     * when it matches none or when there is no error.
     */
    private fun errorOf(status: Status<*>): Int? = listOf(R.string.empty_field, R.string.missing_fields,
        R.string.profile_image_max_size).firstOrNull {
        mContext.getString(it) == status.errorModel?.errorSubTitle?.getString(mContext, Locale.US)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
