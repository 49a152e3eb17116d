/*
 * Drives ManageExperienceViewModel against an in-memory use case that records the ExperienceInfo
 * of each request and answers with a success, so the tests can read both the form's field errors
 * and what would be sent. The errors helper subscribes to the view model's validation observable
 * and keeps the latest error of each field in a map that goes on changing as the setters run, so
 * it must be called before the checks it is to see. The first test takes an empty form to a valid
 * one; the second starts from an existing experience.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperienceInfo
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import com.ixnonix.ihfeducation.data.models.validations.ManageExperienceValidationTypes
import com.ixnonix.ihfeducation.data.models.validations.ManageExperienceValidationTypes.DATE_FROM
import com.ixnonix.ihfeducation.data.models.validations.ManageExperienceValidationTypes.DATE_TO
import com.ixnonix.ihfeducation.data.models.validations.ManageExperienceValidationTypes.TITLE
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.IManageExperienceUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The experience form's checks (title, start date, an end before the start) and the request it sends when adding or
 * editing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageExperienceViewModelTest {

    /** The experiences sent to the server, each answered with a success. */
    private val mSent = mutableListOf<ExperienceInfo>()

    /**
     * The request is recorded before it is answered. Single.just answers at once, so each call's
     * result and its entry in mSent can be asserted right after the call.
     */
    private val mUseCase = object : IManageExperienceUseCase {
        override fun manageUserExperience(manageExperienceRequest: ManageExperienceRequest, tag: String): Single<Status<String>> {
            mSent.add(manageExperienceRequest.experienceInfo)
            return Single.just(Status.Success("Saved"))
        }

        // Single.just leaves no request pending, so the cancel and clear calls have nothing to do.
        override fun cancelAPI(tagPrefix: String) {}
        override fun cancelAPIs() {}
        override fun onCleared() {}
    }

    /**
     * With a null experience the view model adds a new one; with an experience it edits that one.
     * The other ManageExperienceData arguments are passed as they stand.
     */
    private fun viewModel(experience: Experiences? = null) =
        ManageExperienceViewModel(mUseCase, ManageExperienceData(experience, "Experience", 0), SavedStateHandle())

    /** The error each field shows now (null: none), following the form's checks. */
    private fun ManageExperienceViewModel.errors(): Map<ManageExperienceValidationTypes, Int?> =
        mutableMapOf<ManageExperienceValidationTypes, Int?>().also { errors ->
            mManageExperienceFormValidationObservable.subscribe {
                // Keyed by field, so a later emission for a field replaces the earlier one. An
                // emission with shouldShow false is stored as null, which the assertions read as
                // no error. The !! fails the test if an emission carries no field.
                errors[it.validationField!!] = if (it.shouldShow) it.errorMessage else null
            }
        }

    @Test
    fun titleAndStartAreRequiredAndTheEndMayNotComeBeforeTheStart() {
        val viewModel = viewModel()
        val errors = viewModel.errors()
        // An empty form does not fail the Single: the call completes with an Error status, whose
        // subtitle is the missing-fields string resolved in English.
        val refused = viewModel.callManageExperienceRequest().blockingGet()
        assertTrue(refused.isError)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.missing_fields),
            refused.errorModel!!.errorSubTitle!!.getString(RuntimeEnvironment.getApplication(), Locale.ENGLISH))
        // The submit marks title and start as empty. The end date is reported too, but with no
        // error, since an empty end is allowed.
        assertEquals(mapOf(TITLE to R.string.empty_field, DATE_FROM to R.string.empty_field, DATE_TO to null), errors)

        viewModel.setTitle("Referee course")
        viewModel.setDateFrom("2020-03-10")
        // 9 March comes before 10 March. The map updates from the setter alone, before any submit.
        viewModel.setDateTo("2020-03-09")
        assertEquals(R.string.to_date_validation, errors[DATE_TO])
        assertTrue(viewModel.callManageExperienceRequest().blockingGet().isError)
        // Neither refused request reached the use case.
        assertTrue(mSent.isEmpty())

        // The same day as the start is a valid end.
        viewModel.setDateTo("2020-03-10")
        // Once the end equals the start, every field is reported without an error.
        assertEquals(mapOf(TITLE to null, DATE_FROM to null, DATE_TO to null), errors)
        assertTrue(viewModel.callManageExperienceRequest().blockingGet().isSuccess)
        // An added experience is sent with a null id, and the dates as they were set.
        assertEquals(listOf(ExperienceInfo(null, "Referee course", null, "2020-03-10", "2020-03-10", null)), mSent)
    }

    @Test
    fun anEditSendsOnlyAChangeUnderTheExperiencesId() {
        val viewModel = viewModel(Experiences(7, "Referee course", null, "2020-03-10", "2020-06-30"))
        // An edit with nothing changed returns Idle. The single entry in mSent further down shows
        // that this call sent nothing.
        assertTrue(viewModel.callManageExperienceRequest().blockingGet().isIdle)

        viewModel.setDateTo("2020-07-31")
        val saved = viewModel.callManageExperienceRequest().blockingGet()
        // Only the changed request is sent, under id 7, with 0 in the last field where an add
        // sends null.
        assertEquals(listOf(ExperienceInfo(7, "Referee course", null, "2020-03-10", "2020-07-31", 0)), mSent)
        // The success carries back the saved experience, so its new end date can be read from the
        // status.
        assertEquals("2020-07-31", saved.data!!.experienceStatus.data!!.dateTo)
    }
}
