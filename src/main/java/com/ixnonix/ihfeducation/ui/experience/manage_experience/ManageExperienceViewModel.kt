/*
 * Holds the editable state of one work experience entry for the manage-experience screen,
 * validates it and sends it to the manage-experience use case. The fields start from the
 * experience in ManageExperienceData, and each setter stores a value and, except for the
 * description, pushes a validation result into one shared BehaviorSubject.
 * callManageExperienceRequest validates every field, skips the network when nothing differs from
 * the original, and otherwise snapshots the current state into an ExperienceInfo and maps the use
 * case result into an UpdatedExperienceResponse. Progress and error display go through
 * BaseViewModel's showProgress and shouldShowError.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperienceInfo
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.data.models.experienceinfo.UpdatedExperienceResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import com.ixnonix.ihfeducation.data.models.validations.ManageExperienceValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.IManageExperienceUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class ManageExperienceViewModel(private val mManageExperienceUseCase: IManageExperienceUseCase,
                                private val manageExperienceData: ManageExperienceData,
    handle: SavedStateHandle) : BaseViewModel(handle, mManageExperienceUseCase) {

    /**
     * Rebuilt from the current fields by initManageExperienceRequest just before each request.
     */
    private var mExperienceInfo: ExperienceInfo? = null

    /**
     * One subject carries results for TITLE, DATE_FROM and DATE_TO alike, so a new subscriber
     * replays only the latest result, whichever field it concerns; observers tell fields apart by
     * the type inside each ValidationModel.
     */
    val mManageExperienceFormValidationObservable: BehaviorSubject<ValidationModel<ManageExperienceValidationTypes>> =
        BehaviorSubject.create()

    /**
     * Dates are kept as strings in yyyy-MM-dd form, the pattern the calendar getters parse.
     */
    private var mFromDate: String? = null

    private var mToDate: String? = null

    private var title : String? = null
    private var description : String? = null
    private var id : Int? = null


    /**
     * When the navigation data has no experience, every field starts null and
     * isExperienceDataChanged compares against null.
     */
    init {
        mFromDate = manageExperienceData?.experience?.dateFrom
        mToDate = manageExperienceData?.experience?.dateTo
        title = manageExperienceData?.experience?.title
        description = manageExperienceData?.experience?.description
        id  = manageExperienceData?.experience?.id
    }

    private fun getFromCalendar(): Calendar? {
        return DateTimeHelper.getCalenderFromString(mFromDate, "yyyy-MM-dd")
    }

    private fun getToCalendar(): Calendar? {
        return DateTimeHelper.getCalenderFromString(mToDate, "yyyy-MM-dd")
    }

    fun setDateFrom(calendar: String?) {
        mFromDate = calendar
        validateDateFrom()
    }

    fun setDateTo(calendar: String?) {
        mToDate = calendar
        validateDateTo()
    }

    fun setTitle(title: String?) {
        this.title = title
        validateTitle()
    }

    /**
     * Description has no validation rule, so unlike the other setters nothing is emitted.
     */
    fun setDescription(description: String?) {
        this.description = description
    }

    /**
     * Each validator runs on its own instead of being chained with &&, so all three fields emit
     * their state even after the first failure.
     */
    private fun validateManageExperienceForm(): Boolean {
        var isValidForm = true
        if (validateTitle().shouldShow) {
            isValidForm = false
        }

        if (validateDateFrom().shouldShow) {
            isValidForm = false
        }

        if (validateDateTo().shouldShow) {
            isValidForm = false
        }

        return isValidForm
    }

    private fun validateTitle(): ValidationModel<ManageExperienceValidationTypes> {
        val validateTitle = isValidTitle()
        mManageExperienceFormValidationObservable.onNext(validateTitle)

        return validateTitle
    }

    /**
     * Only null or an empty string fails; a title of spaces passes because it is not trimmed here.
     */
    private fun isValidTitle(): ValidationModel<ManageExperienceValidationTypes> {
        if (title == null || title?.isEmpty() != false) {
            return ValidationModel(true, R.string.empty_field, ManageExperienceValidationTypes.TITLE)
        }

        return ValidationModel(false,null, ManageExperienceValidationTypes.TITLE)
    }

    private fun validateDateFrom(): ValidationModel<ManageExperienceValidationTypes> {
        val validateDateFrom = isValidDateFrom()
        mManageExperienceFormValidationObservable.onNext(validateDateFrom)

        return validateDateFrom
    }

    /**
     * Only presence is checked; the date format is not checked here.
     */
    private fun isValidDateFrom(): ValidationModel<ManageExperienceValidationTypes> {
        if (mFromDate == null) {
            return ValidationModel(
                true, R.string.empty_field,
                ManageExperienceValidationTypes.DATE_FROM
            )
        }

        return ValidationModel(false, null, ManageExperienceValidationTypes.DATE_FROM)
    }

    private fun validateDateTo(): ValidationModel<ManageExperienceValidationTypes> {
        val validateDateTo = isValidDateTo()
        mManageExperienceFormValidationObservable.onNext(validateDateTo)

        return validateDateTo
    }

    /**
     * A missing to-date is reported valid, so the to-date is optional; a missing from-date is
     * flagged by its own validator, not here.
     */
    private fun isValidDateTo(): ValidationModel<ManageExperienceValidationTypes> {
        val fromCalendar = getFromCalendar()
        val toCalendar = getToCalendar()

        if (mToDate == null || mFromDate == null) {
            return ValidationModel(false, null, ManageExperienceValidationTypes.DATE_TO)
        }

        // Both strings are non-null past the check above; the to_date_validation error is returned
        // whenever DateTimeHelper.isToDateAfterOrEqualFromDate returns false.
        if (!DateTimeHelper.isToDateAfterOrEqualFromDate(fromCalendar!!, toCalendar!!)) {
            return ValidationModel(
                true, R.string.to_date_validation,
                ManageExperienceValidationTypes.DATE_TO
            )
        }

        return ValidationModel(false, null, ManageExperienceValidationTypes.DATE_TO)
    }

    /**
     * Returns 0 when the navigation data holds an existing experience and null otherwise; the
     * value becomes the last ExperienceInfo argument.
     */
    private fun getManageExperienceRequestType(): Int? {
       return if (manageExperienceData.experience != null) 0 else null
    }

    private fun initManageExperienceRequest() {
        // The id comes from the original experience, so the request targets that entry; id is null
        // when there was none.
        mExperienceInfo = ExperienceInfo(id,
            title,
            description,
            mFromDate,
            mToDate,
            getManageExperienceRequestType())
    }


    fun getToolbarTitle(): Single<String> {
        return Single.just(manageExperienceData.title)
    }

    /**
     * Lets the screen prefill its fields: Success with the original experience, or NoData when
     * none was passed.
     */
    fun getEditExperienceData(): Single<Status<Experiences>> {
        manageExperienceData.experience?.let { experiences ->
            return Single.just(Status.Success(experiences))
        }

        return Single.just(Status.NoData(error = ErrorModel.NoDataError()))
    }

    /**
     * Three outcomes: Error with missing_fields when validation fails, Idle with no network call
     * when nothing changed, otherwise the use case result with full progress.
     */
    fun callManageExperienceRequest(): Single<Status<UpdatedExperienceResponse>> {
        if (validateManageExperienceForm().not()) {
            return Single.just(
                Status.Error(
                    error = ErrorModel.Error(message = StringModel(R.string.missing_fields))
                )
            )
        }

        if (isExperienceDataChanged()) {
            return callManageExperienceRequest(ProgressTypes.FULL_PROGRESS)
        }

        return Single.just(Status.Idle())
    }

    /**
     * A field counts only when it is non-null, so a field that was never set cannot mark the form
     * as changed. Titles are compared after trimming, e.g. " Teacher " against an original
     * "Teacher" is unchanged, while description and dates must match exactly. With no original
     * experience, any non-null field counts as a change.
     */
    private fun isExperienceDataChanged(): Boolean {
        if (title != null && title?.trim() != manageExperienceData.experience?.title?.trim()) {
            return true
        }

        if (description != null && description != manageExperienceData.experience?.description) {
            return true
        }

        if (mFromDate != null && mFromDate != manageExperienceData.experience?.dateFrom) {
            return true
        }

        if (mToDate != null && mToDate != manageExperienceData.experience?.dateTo) {
            return true
        }

        return false
    }

    /**
     * The ExperienceInfo snapshot is rebuilt first, so the request carries the values current at
     * call time. Subscribing shows progress and hides any shown error; errors from the call or the
     * mapping are logged, hide the progress and become Status.Error, so the returned Single does
     * not signal an error to its subscriber.
     */
    private fun callManageExperienceRequest(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<UpdatedExperienceResponse>> {
        initManageExperienceRequest()

        return mManageExperienceUseCase.manageUserExperience(ManageExperienceRequest(mExperienceInfo!!), "MANAGE_EXPERIENCE")
            .doOnSubscribe { onManageExperienceRequestSubscribe(progressType) }
            .map { mapManageExperienceRequest(it) }
            .doOnSuccess { onManageExperienceRequestSuccess(progressType) }
            .doOnError { onManageExperienceRequestError(it, progressType) }
            .onErrorReturn { onManagerExperienceRequestErrorReturn(it, progressType) }
    }

    /**
     * Puts the use case's string data, the edited experience from getUpdatedExperience and the
     * direction from the navigation data into an UpdatedExperienceResponse, passing the incoming
     * status to Status.CopyStatus.
     */
    private fun mapManageExperienceRequest(manageExperienceRequest: Status<String>): Status<UpdatedExperienceResponse> {
        return Status.CopyStatus(
            manageExperienceRequest,
            UpdatedExperienceResponse(manageExperienceRequest.data, getUpdatedExperience(), manageExperienceData.direction)
        )
    }

    private fun onManageExperienceRequestSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onManageExperienceRequestSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onManageExperienceRequestError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onManagerExperienceRequestErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ): Status<UpdatedExperienceResponse> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        return Status.Error(error = ErrorModel.Error())
    }

    /**
     * Exposes the same change check the save path uses, wrapped in a Single.
     */
    fun getIsDataChanged(): Single<Boolean> {
        return Single.just(isExperienceDataChanged())
    }

    /**
     * Builds the returned experience from the edited fields only when an original experience
     * existed; otherwise NoData.
     */
    private  fun getUpdatedExperience(): Status<Experiences> {
        manageExperienceData?.experience?.let {
            return Status.Success(Experiences(
                userTitle = title,
                id = id,
                dateFrom = mFromDate,
                dateTo = mToDate,
                userDescription = description
            ))
        }

        return Status.NoData(error = ErrorModel.NoDataError())
    }
}
