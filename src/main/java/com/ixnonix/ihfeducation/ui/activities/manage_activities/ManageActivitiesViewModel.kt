/*
 * Backs a screen that creates or edits an activity. It holds the title and description being
 * typed, checks that the title is not empty, and sends a save request through the use case only
 * when something changed. The starting values come from the passed ManageActivitiesData, and
 * setTitle and setDescription overwrite them. callManageActivityRequest rebuilds the request from
 * that current state before calling the use case. Title validation results are pushed to
 * mManageActivitiesValidationObservable for the view, and progress is shown or cleared through
 * BaseViewModel around the request.
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ActivityRecord
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.activities.UpdatedActivityResponse
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import com.ixnonix.ihfeducation.data.models.validations.ManageActivitiesValidations
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.IManageActivitiesUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ManageActivitiesViewModel(
    private val mManageActivitiesUseCase: IManageActivitiesUseCase,
    private val mManageActivitiesData: ManageActivitiesData,
    handle: SavedStateHandle
) : BaseViewModel(handle, mManageActivitiesUseCase) {
    private var mManageActivityRequest: ManageActivitiesRequest? = null
    private var mTitle: String? = null
    private var mDescription: String? = null
    /**
     * Id of the activity being edited, fixed at construction; it is null when a new activity is
     * being created.
     */
    private val id: Int?
    val mManageActivitiesValidationObservable: BehaviorSubject<ValidationModel<ManageActivitiesValidations>> = BehaviorSubject.create()

    /**
     * The fields are seeded from the passed activity so that isActivityDataChanged reports nothing
     * until the user actually edits.
     */
    init {
        mTitle = mManageActivitiesData.activity?.title
        mDescription = mManageActivitiesData.activity?.description
        id = mManageActivitiesData.activity?.id
    }

    /**
     * Each title change is validated at once and emits a new ValidationModel.
     */
    fun setTitle(title: String) {
        this.mTitle = title
        validateTitle()
    }

    /**
     * The description is never validated; it only affects change detection and the request.
     */
    fun setDescription(description: String) {
        this.mDescription = description
    }

    /**
     * Emits Success with the passed activity for prefilling the form, or NoData when creating.
     */
    fun getEditActivityData(): Single<Status<Activity>> {
        return mManageActivitiesData.activity?.let { activity ->
            Single.just(Status.Success(activity))

        } ?: Single.just(Status.NoData(error = ErrorModel.NoDataError()))
    }

    private fun fillAllFieldsErrorMessage(): Single<Status<UpdatedActivityResponse>> {
        return Single.just(Status.Error(error = ErrorModel.Error(message = StringModel(R.string.missing_fields))))
    }

    /**
     * There are three outcomes. An empty title gives an error Status. Valid but unchanged data
     * gives Idle, and no request is sent. Anything else gives the result of the use-case request.
     */
    fun callManageActivityRequest(): Single<Status<UpdatedActivityResponse>> {
        return if (validateManageActivitiesForm()) {
            if (isActivityDataChanged()) callManageActivityRequest(ProgressTypes.FULL_PROGRESS)
            else Single.just(Status.Idle())
        } else {
            fillAllFieldsErrorMessage()
        }
    }

    /**
     * The title is compared after trimming, but the description is compared exactly. For example,
     * "Run" edited to "Run " counts as unchanged, while a trailing space added to the description
     * counts as a change. A null field never counts as a change.
     */
    private fun isActivityDataChanged(): Boolean {
        if (mTitle != null && mTitle?.trim() != mManageActivitiesData.activity?.title?.trim()) {
            return true
        } else if (mDescription != null && mDescription != mManageActivitiesData.activity?.description) {
            return true
        }
        return false
    }

    private fun callManageActivityRequest(
        progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS
    ): Single<Status<UpdatedActivityResponse>> {
        // The request is rebuilt here so it holds the latest fields; the !! below depends on this
        // call.
        initManageActivityRequest()
        return mManageActivitiesUseCase.manageActivities(
            mManageActivityRequest!!,
            "MANAGE_ACTIVITIES_TAG"
        )
            .doOnSubscribe {
                onManageActivitySubscribe(progressType)
            }
            .map {
                mapManageActivityResponse(it)
            }
            .doOnSuccess {
                onManageActivitySuccess(progressType)
            }
            .doOnError {
                onManageActivityError(it, progressType)
            }
            .onErrorReturn {
                onManageActivityRequestErrorReturn(it, progressType)
            }
    }

    /**
     * Keeps the status of the use-case result. It attaches that result's string data, the activity
     * rebuilt from the current fields, and the direction from the navigation data.
     */
    private fun mapManageActivityResponse(manageActivityResponseStatus: Status<String>): Status<UpdatedActivityResponse> {
        return Status.CopyStatus(
            manageActivityResponseStatus, UpdatedActivityResponse(
                manageActivityResponseStatus.data,
                getUpdatedActivity(),
                mManageActivitiesData.direction
            )
        )
    }

    private fun validateManageActivitiesForm(): Boolean {
        return validateTitle().shouldShow.not()
    }

    /**
     * Returns the model and also emits it, so the caller and the view see the same result.
     */
    private fun validateTitle(): ValidationModel<ManageActivitiesValidations> {
        return isTitleEmpty().also { mManageActivitiesValidationObservable.onNext(it) }
    }

    private fun isTitleEmpty(): ValidationModel<ManageActivitiesValidations> {
        // isNullOrEmpty does not trim, so a title made only of spaces passes validation.
        return if (mTitle.isNullOrEmpty())
            ValidationModel(true, R.string.empty_field, ManageActivitiesValidations.TITLE)
        else
            ValidationModel(validationField = ManageActivitiesValidations.TITLE)
    }

    // Request type used when editing an existing activity
    private fun getManageActivitiesRequestType() = if (mManageActivitiesData.activity != null) {
        0
    } else {
        null
    }

    /**
     * For a new activity, both id and the request type stay null.
     */
    private fun initManageActivityRequest() {
        mManageActivityRequest = ManageActivitiesRequest(
            ActivityRecord(
                id,
                mTitle,
                mDescription,
                getManageActivitiesRequestType()
            )
        )
    }

    fun getToolbarTitle(): Single<String> {
        return Single.just(mManageActivitiesData.title)
    }

    private fun onManageActivitySubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onManageActivitySuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onManageActivityError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onManageActivityRequestErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ): Status<UpdatedActivityResponse> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        return Status.Error(error = ErrorModel.Error())
    }

    /**
     * Wraps the same comparison that is used before saving, so the view can check for unsaved
     * edits.
     */
    fun getIsDataChanged(): Single<Boolean> {
        return Single.just(isActivityDataChanged())
    }

    /**
     * Only when an activity was passed in does this return Success, with an Activity built from
     * the current title, id and description; otherwise it returns NoData.
     */
    private fun getUpdatedActivity(): Status<Activity> {
        return mManageActivitiesData.activity?.let { Status.Success(Activity(mTitle, id, mDescription)) } ?: kotlin.run {
            Status.NoData(error = ErrorModel.NoDataError())
        }
    }
}
