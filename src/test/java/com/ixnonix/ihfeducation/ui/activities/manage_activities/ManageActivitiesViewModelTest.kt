/*
 * Exercises ManageActivitiesViewModel with a use case that records each ActivityRecord it receives
 * and always answers with a success. From mSent the test can tell whether a save reached the use
 * case at all. It builds one view model for adding, with no activity, and one for editing an
 * existing activity. It reads each save's outcome with blockingGet, which returns at once because
 * every answer is a Single.just.
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ActivityRecord
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.IManageActivitiesUseCase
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
 * The activity form's title check and the record it sends when adding or editing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageActivitiesViewModelTest {

    /** The records sent to the server, each answered with a success. */
    private val mSent = mutableListOf<ActivityRecord>()

    /**
     * Every call succeeds here, so any refusal seen in the test comes from the view model itself.
     */
    private val mUseCase = object : IManageActivitiesUseCase {
        override fun manageActivities(manaActivityRequest: ManageActivitiesRequest, tag: String): Single<Status<String>> {
            mSent.add(manaActivityRequest.activityRecord)
            return Single.just(Status.Success("Saved"))
        }

        override fun cancelAPI(tagPrefix: String) {}
        override fun cancelAPIs() {}
        override fun onCleared() {}
    }

    /**
     * A null activity gives an add form; an Activity gives an edit form whose saved record starts
     * from that activity's values.
     */
    private fun viewModel(activity: Activity?) =
        ManageActivitiesViewModel(mUseCase, ManageActivitiesData("Activity", activity, 0), SavedStateHandle())

    @Test
    fun anEmptyTitleStopsTheSaveAndOnlyAChangedRecordIsSent() {
        val adding = viewModel(null)
        var titleError: Int? = null
        // Keeps only the latest title error, or null once the check passes.
        adding.mManageActivitiesValidationObservable.subscribe { titleError = if (it.shouldShow) it.errorMessage else null }
        // Saving with the title still empty must fail before the use case is called.
        val refused = adding.callManageActivityRequest().blockingGet()
        assertTrue(refused.isError)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.missing_fields),
            refused.errorModel!!.errorSubTitle!!.getString(RuntimeEnvironment.getApplication(), Locale.ENGLISH))
        assertEquals(R.string.empty_field, titleError)
        assertTrue(mSent.isEmpty())

        adding.setTitle("Coach course")
        // Setting a valid title clears the error at once, without another save.
        assertEquals(null, titleError)
        assertTrue(adding.callManageActivityRequest().blockingGet().isSuccess)
        // A new record carries only the title; the other three values stay null.
        assertEquals(ActivityRecord(null, "Coach course", null, null), mSent.single())

        val editing = viewModel(Activity("Coach course", 3, "Level one"))
        // An edit with nothing changed returns idle rather than a success.
        assertTrue(editing.callManageActivityRequest().blockingGet().isIdle)
        editing.setDescription("Level two")
        val saved = editing.callManageActivityRequest().blockingGet()
        // The edit record carries the activity's id 3 and the new description, and ends with 0
        // where the added record had null.
        assertEquals(ActivityRecord(3, "Coach course", "Level two", 0), mSent.last())
        // The save result carries the Activity rebuilt with the new description.
        assertEquals(Activity("Coach course", 3, "Level two"), saved.data!!.activityStatus.data)
    }
}
