/*
 * Deletes an activity record by passing it to the manage-activities use case and reports the
 * outcome as a Status through an RxJava Single. A progress indicator is shown when the Single is
 * subscribed and hidden on success or failure. Failures are caught and turned into a Status.Error
 * value, so the returned Single does not emit an error. Implementers must supply the use case and
 * the progress callback.
 */
package com.ixnonix.ihfeducation.ui.activities

import android.annotation.SuppressLint
import com.ixnonix.ihfeducation.data.models.ActivityRecord
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.IManageActivitiesUseCase
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Single

@SuppressLint("CheckResult")
interface IDeleteActivityViewModel {
    /**
     * Implementers must set this before deleteActivity is subscribed, because the request is sent
     * through it.
     */
    var mManageActivitiesUseCase: IManageActivitiesUseCase
    fun deleteActivity(
        progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS,
        activityRecord: ActivityRecord
    ): Single<Status<String>> {
        // The deletion goes through the generic manage request, with the record wrapped in
        // ManageActivitiesRequest and a fixed tag string.
        return mManageActivitiesUseCase.manageActivities(
            ManageActivitiesRequest(activityRecord),
            "MANAGE_ACTIVITIES_TAG"
        )
            .doOnSubscribe { showDeleteActivityProgress(true, progressType) }
            .map {
                // Rebuilds the use case's Status with its own data, so callers get a copied Status
                // rather than the upstream instance.
                mapDeleteActivityResponse(it)
            }
            .doOnSuccess {
                onDeleteActivitySuccess(progressType)
            }
            .doOnError {
                // Runs before onErrorReturn, so the progress callback is told to hide on an
                // upstream or mapping error before the error is replaced.
                onDeleteActivityError(progressType)
            }.onErrorReturn {
                // After this, subscribers see only onSuccess. Failures arrive as Status.Error
                // rather than onError.
                onDeleteActivityErrorReturn(it, progressType)
            }
    }

    private fun onDeleteActivitySuccess(progressTypes: ProgressTypes) {
        showDeleteActivityProgress(false, progressTypes)
    }

    private fun onDeleteActivityError(progressTypes: ProgressTypes) {
        showDeleteActivityProgress(false, progressTypes)
    }

    private fun onDeleteActivityErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes
    ): Status<String> {
        Utils.printStackTrace(throwable)
        showDeleteActivityProgress(false, progressTypes)
        // The error Status has null data and a default ErrorModel.Error, so details of the
        // original throwable are only printed.
        return Status.Error(
            null, ErrorModel.Error()
        )
    }

    private fun mapDeleteActivityResponse(deleteActivityResponse: Status<String>): Status<String> {
        // The passed data is the same value as the input's data, so only the Status wrapper is
        // copied.
        return Status.CopyStatus(deleteActivityResponse, deleteActivityResponse.data)
    }

    /**
     * Called with true when the Single is subscribed and with false on success or failure, each
     * time with the caller's progressType.
     */
    fun showDeleteActivityProgress(showProgress: Boolean, progressTypes: ProgressTypes)

}
