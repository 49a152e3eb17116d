/*
 * Gives any implementing view model a ready-made delete operation for an experience entry. The
 * implementer only has to supply the use case and a progress callback. The entry is wrapped in a
 * ManageExperienceRequest and sent through the manage-experience use case. Progress is shown on
 * subscribe and hidden when the request succeeds or fails, and failures come back as a
 * Status.Error value instead of an error signal.
 */
package com.ixnonix.ihfeducation.ui.experience

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperienceInfo
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.IManageExperienceUseCase
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Single

interface IDeleteExperienceViewModel{
    /**
     * The implementing class owns this property and must assign it before deleteSelectedExperience
     * is subscribed.
     */
    var mManageExperienceUseCase: IManageExperienceUseCase

    fun showDeleteExperienceProgress(showProgress: Boolean, progressTypes: ProgressTypes)

    /**
     * Because the defaulted progressType comes first, callers must pass mExperienceInfo by name to
     * use the default. On failure both doOnError and onErrorReturn call the progress callback with
     * false, so it is hidden twice.
     */
    fun deleteSelectedExperience(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS, mExperienceInfo: ExperienceInfo): Single<Status<String>> {
        return mManageExperienceUseCase.manageUserExperience(
            ManageExperienceRequest(mExperienceInfo),
            "MANAGE_EXPERIENCE"
        )
            .doOnSubscribe { showDeleteExperienceProgress(true, progressType) }
            .map { mapManageExperienceRequest(it) }
            .doOnSuccess { onDeleteExperienceSuccess(progressType) }
            .doOnError { onDeleteExperienceError(progressType) }
            .onErrorReturn { onManagerExperienceRequestErrorReturn(it, progressType) }
    }

    private fun onDeleteExperienceSuccess(progressTypes: ProgressTypes) {
        showDeleteExperienceProgress(false, progressTypes)
    }

    private fun onDeleteExperienceError(progressTypes: ProgressTypes) {
        showDeleteExperienceProgress(false, progressTypes)
    }

    /**
     * Logs the throwable and returns a generic ErrorModel.Error, so the Single always succeeds
     * with a status.
     */
    private fun onManagerExperienceRequestErrorReturn(throwable: Throwable, progressType: ProgressTypes): Status<String> {
        Utils.printStackTrace(throwable)
        showDeleteExperienceProgress(false, progressType)
        return Status.Error(error = ErrorModel.Error())
    }

    /**
     * Rewraps the use case response through Status.CopyStatus and passes its data along as is.
     */
    private fun mapManageExperienceRequest(deleteExperienceResponse: Status<String>): Status<String> {
        return Status.CopyStatus(status = deleteExperienceResponse, data = deleteExperienceResponse.data)
    }
}
