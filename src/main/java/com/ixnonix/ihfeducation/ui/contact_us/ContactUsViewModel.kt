/*
 * Holds the view-model state for a contact screen: it fetches contact details once, caches them
 * and publishes them through a subject, then answers link, email, call and map requests from that
 * cache or from its arguments. It also runs a three-field feedback form, where each setter stores
 * a value and publishes a validation result, and a send call that validates every field before
 * calling the use case. Network calls go through IContactUsUseCase, and progress and error
 * visibility go through the BaseViewModel helpers. Failures are turned into Status.Error values,
 * so the returned streams do not emit errors.
 */
package com.ixnonix.ihfeducation.ui.contact_us

import android.content.Intent

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.contactUs.PostalAddress
import com.ixnonix.ihfeducation.data.models.dto.FeedbackRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.validations.ContactUsValidationTypes
import com.ixnonix.ihfeducation.domain.use_cases.contact_us.IContactUsUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.ValidationUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * The use case is passed to BaseViewModel as well as kept here, so one instance backs both the
 * base helpers and the calls made in this class.
 */
class ContactUsViewModel(
    private val mContactUsUseCase: IContactUsUseCase,
    handle: SavedStateHandle
) : BaseViewModel(handle, mContactUsUseCase) {
    //region Fields
    private var mContactUsObservable: BehaviorSubject<Status<ContactUsResponse>> =
        BehaviorSubject.create()
    /**
     * Last contact-info status, or null before any fetch has finished. After a failure it holds an
     * Error and not null, so a later getContactUsInfo replays that error instead of fetching
     * again; only onRetryErrorBtnClick fetches again.
     */
    private var mContactUsStatus: Status<ContactUsResponse>? = null
    /**
     * Publishes one ValidationModel at a time, each tagged with its field type. Because a
     * BehaviorSubject keeps only the latest item, a new subscriber sees just the most recently
     * validated field.
     */
    val mFormValidationObservable: BehaviorSubject<ValidationModel<ContactUsValidationTypes>> =
        BehaviorSubject.create()

    //Form Fields
    private var email: String = ""
    private var feedbackType: Int = -1 // -1 means no feedback type chosen yet
    private var feedbackMessage: String = ""
    //endregion

    //region Get Contact Us Info
    fun getContactUsInfo(): Observable<Status<ContactUsResponse>> {
        // On the first call, merging with the Completable starts the fetch when the caller
        // subscribes. The Completable emits no items, so subscribers see only what the subject
        // emits, and because the subject never completes, the stream stays open.
        return if (mContactUsStatus == null) {
            mContactUsObservable.mergeWith(
                callGetContactUsInfo()
            )
        } else {
            // With a cached status, the status is pushed again so current subscribers also receive
            // it, and hide() keeps callers from casting the result back to a subject.
            updateContactUsObservable(mContactUsStatus!!)
            mContactUsObservable.hide()
        }
    }

    /**
     * Order of steps: show progress on subscribe, then map each status into the cache and the
     * subject, then hide progress on success or error. onErrorReturn turns a throwable into an
     * error emission, so the Completable completes normally, and ignoreElement drops the mapped
     * value.
     */
    private fun callGetContactUsInfo(progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS): Completable {
        return mContactUsUseCase.getContactUsInfo(TAG_CONTACT_US_INFO)
            .doOnSubscribe {
                onGetContactUsSubscribe(progressTypes)
            }
            .map {
                mapContactUsResponse(it)
            }
            .doOnError {
                onGetContactUsError(it, progressTypes)
            }
            .doOnSuccess {
                onGetContactUsSuccess(progressTypes)
            }
            .onErrorReturn {
                onContactUsErrorReturn(it, progressTypes)
            }
            .ignoreElement()
    }

    /**
     * Caches a generic Error and emits it through the subject, which is how subscribers learn of
     * the failure. The returned status is discarded by ignoreElement further down the chain.
     */
    private fun onContactUsErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes
    ): Status<ContactUsResponse> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressTypes)
        setContactUsStatus(Status.Error(error = ErrorModel.Error()))
        // mContactUsStatus is non-null here because the previous line has just set it.
        updateContactUsObservable(mContactUsStatus!!)
        return Status.Error(error = ErrorModel.Error())
    }

    private fun setContactUsStatus(contactUsStatus: Status<ContactUsResponse>) {
        mContactUsStatus = contactUsStatus
    }

    private fun onGetContactUsSuccess(progressTypes: ProgressTypes) {
        showProgress(false, progressTypes)
    }

    /**
     * Runs before onErrorReturn in the chain, so progress is hidden here and again in
     * onContactUsErrorReturn.
     */
    private fun onGetContactUsError(throwable: Throwable, progressTypes: ProgressTypes) {
        showProgress(false, progressTypes)
        Utils.printStackTrace(throwable)
    }

    /**
     * A Success is rebuilt with its data. Any other status goes to Status.CopyStatus with null as
     * its second argument. In both cases the result is cached first and then emitted.
     */
    private fun mapContactUsResponse(contactUsResponseStatus: Status<ContactUsResponse>) {
        val status = when (contactUsResponseStatus) {
            is Status.Success -> {
                onContactUsResponseSuccess(contactUsResponseStatus)
            }
            else -> {
                Status.CopyStatus<ContactUsResponse, ContactUsResponse>(contactUsResponseStatus, null)
            }
        }
        setContactUsStatus(status)
        updateContactUsObservable(status)
    }

    private fun onGetContactUsSubscribe(progressTypes: ProgressTypes) {
        showProgress(true, progressTypes)
        // Clears any shown error before each fetch, including retries.
        shouldShowError(false)
    }

    private fun updateContactUsObservable(contactUsStatus: Status<ContactUsResponse>) {
        mContactUsObservable.onNext(contactUsStatus)
    }

    private fun onContactUsResponseSuccess(status: Status<ContactUsResponse>): Status<ContactUsResponse> {
        return Status.Success(status.data)
    }
    //endregion

    internal fun onRetryErrorBtnClick(): Completable {
        // Skips the cache check and always fetches. The result reaches subscribers through the
        // same subject that getContactUsInfo exposes.
        return callGetContactUsInfo(ProgressTypes.FULL_PROGRESS)
    }

    //region: Contact Us
    internal fun getOpenEmailIntent(email: String?): Single<Status<Intent?>> {
        // Only null or "" are rejected; a string of spaces such as " " is passed on to
        // Utils.getEmailIntent.
        return if (email.isNullOrEmpty()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(R.string.invalid_email_address)
                    )
                )
            )
        } else {
            Single.just(
                Status.Success(
                    Utils.getEmailIntent(email)
                )
            )
        }
    }

    /**
     * Reads the cached info when called, not when subscribed. Before a fetch, or after a failed
     * one, the data is null and an error is returned. Example: facebookPageUrl "" gives the
     * facebook_link_not_available error.
     */
    internal fun getOpenFacebook(): Single<Status<String?>> {
        val facebookUrl: String? = mContactUsStatus?.data?.facebookPageUrl
        return if (facebookUrl.isNullOrEmpty()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(R.string.facebook_link_not_available)
                    )
                )
            )
        } else {
            Single.just(
                Status.Success(
                    facebookUrl
                )
            )
        }
    }

    /**
     * Same pattern as getOpenFacebook, reading twitterPageUrl and using its own error message.
     */
    internal fun getOpenTwitter(): Single<Status<String?>> {
        val twitterPageUrl: String? = mContactUsStatus?.data?.twitterPageUrl
        return if (twitterPageUrl.isNullOrEmpty()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(R.string.twitter_link_not_available)
                    )
                )
            )
        } else {
            Single.just(
                Status.Success(
                    twitterPageUrl
                )
            )
        }
    }

    internal fun getOpenYoutube(): Single<Status<String?>> {
        // Same pattern, reading youtubePageUrl from the cached status.
        val youtubePageUrl: String? = mContactUsStatus?.data?.youtubePageUrl
        return if (youtubePageUrl.isNullOrEmpty()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(R.string.youtube_link_not_available)
                    )
                )
            )
        } else {
            Single.just(
                Status.Success(
                    youtubePageUrl
                )
            )
        }
    }

    internal fun getOpenInstagram(): Single<Status<String?>> {
        // Same pattern, reading instagramPageUrl from the cached status.
        val instagramPageUrl: String? = mContactUsStatus?.data?.instagramPageUrl
        return if (instagramPageUrl.isNullOrEmpty()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(R.string.instagram_link_not_available)
                    )
                )
            )
        } else {
            Single.just(
                Status.Success(
                    instagramPageUrl
                )
            )
        }
    }

    internal fun getOpenCallIntent(phone: String?): Single<Status<Intent?>> {
        // As with email, only null or "" are rejected before Utils.getCallIntent builds the
        // intent.
        return if (phone.isNullOrEmpty()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(R.string.invalid_phone_number)
                    )
                )
            )
        } else {
            Single.just(
                Status.Success(
                    Utils.getCallIntent(phone)
                )
            )
        }
    }
    //endregion

    //region: Form Validation
    fun setEmail(emailAddress: String) {
        // Each setter stores the value first and then publishes its validation, so the form gets
        // feedback on every change.
        email = emailAddress
        validateEmailAddress()
    }
    fun setFeedbackMessage(message: String) {
        feedbackMessage = message
        validateFeedbackMessage()
    }

    fun setFeedbackType(feedbackType: Int) {
        this.feedbackType = feedbackType
        validateFeedbackType()
    }

    /**
     * Publishes the result and also returns it, so validateFeedbackForm can combine the three
     * results.
     */
    private fun validateEmailAddress(): ValidationModel<ContactUsValidationTypes> {
        val isValidEmail = isValidEmail(email)
        mFormValidationObservable.onNext(isValidEmail)

        return isValidEmail
    }

    private fun validateFeedbackMessage(): ValidationModel<ContactUsValidationTypes> {
        val isValidFeedbackMessage = isValidFeedbackMessage(feedbackMessage)
        mFormValidationObservable.onNext(isValidFeedbackMessage)

        return isValidFeedbackMessage
    }

    private fun validateFeedbackType(): ValidationModel<ContactUsValidationTypes> {
        val isValidFeedbackType = isValidFeedbackType(feedbackType)
        mFormValidationObservable.onNext(isValidFeedbackType)

        return isValidFeedbackType
    }

    /**
     * The first ValidationModel argument is the shouldShow flag, which is true when the field is
     * in error, and the second is the message resource. The blank check runs first, so "" gives
     * empty_field while "abc" reaches ValidationUtils and can give invalid_email.
     */
    private fun isValidEmail(email: String): ValidationModel<ContactUsValidationTypes> {
        return when {
            email.isBlank() -> {
                ValidationModel(
                    true,
                    R.string.empty_field,
                    ContactUsValidationTypes.EMAIL
                )
            }
            !ValidationUtils.isValidEmailAddress(email) -> {
                ValidationModel(
                    true,
                    R.string.invalid_email,
                    ContactUsValidationTypes.EMAIL
                )
            }
            else -> {
                ValidationModel(
                    false,
                    null,
                    ContactUsValidationTypes.EMAIL
                )
            }
        }
    }


    /**
     * Only exactly -1 counts as unchosen, so any other integer, including -2, is accepted.
     */
    private fun isValidFeedbackType(feedbackType: Int): ValidationModel<ContactUsValidationTypes> {
        return when (feedbackType) {
            -1 -> {
                ValidationModel(
                    true,
                    R.string.choose_feedback_type,
                    ContactUsValidationTypes.FEEDBACK_TYPE
                )
            }
            else -> {
                ValidationModel(
                    false,
                    null,
                    ContactUsValidationTypes.FEEDBACK_TYPE
                )
            }
        }
    }
    private fun isValidFeedbackMessage(feedbackMessage: String): ValidationModel<ContactUsValidationTypes> {
        return when {
            // isBlank treats whitespace-only input such as "   " as empty and reports empty_field.
            feedbackMessage.isBlank() -> {
                ValidationModel(
                    true,
                    R.string.empty_field,
                    ContactUsValidationTypes.FEEDBACK_MESSAGE
                )
            }
            else -> {
                ValidationModel(
                    false,
                    null,
                    ContactUsValidationTypes.FEEDBACK_MESSAGE
                )
            }
        }
    }

    // Every field is validated so that each one publishes its own state
    private fun validateFeedbackForm(): Boolean {
        // Every check runs without short-circuiting. Example: a valid email, type -1 and message
        // "hi" give false, and three states are published along the way.
        val isEmailInvalid = validateEmailAddress().shouldShow
        val isFeedbackTypeValid = !validateFeedbackType().shouldShow
        val isFeedbackMessageValid = !validateFeedbackMessage().shouldShow
        return !isEmailInvalid && isFeedbackTypeValid && isFeedbackMessageValid
    }
    //endregion

    //region: Send Feedback
    fun sendFeedback(
        userEmail: String,
        userName: String,
        feedbackTitle: String,
        feedbackMessage: String
    ): Single<Status<StringModel>> {
        // These setters publish each field's state, and validateFeedbackForm then publishes all
        // three again. setFeedbackType is given the stored field, so the type keeps whatever was
        // last chosen.
        setEmail(userEmail)
        setFeedbackMessage(feedbackMessage)
        setFeedbackType(feedbackType)
        // When validation fails, a missing_fields error is returned at once and no request is
        // sent.
        return if (!validateFeedbackForm()) {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error(
                        errorDescription = StringModel(
                            R.string.missing_fields
                        )
                    )
                )
            )
        } else {
            // The email and message come from the parameters, while feedback_type comes from the
            // stored field.
            callSendFeedback(
                FeedbackRequest(
                    email = userEmail,
                    name = userName,
                    feedback_type = feedbackType,
                    feedback_title = feedbackTitle,
                    feedback_message = feedbackMessage
                ),
                ProgressTypes.FULL_PROGRESS
            )
        }
    }

    /**
     * Uses the same chain shape as the info fetch, but nothing is cached or pushed to a subject,
     * and the mapped status is returned to the caller directly.
     */
    private fun callSendFeedback(
        feedbackRequest: FeedbackRequest,
        progressTypes: ProgressTypes
    ): Single<Status<StringModel>> {
        // The tag string is handed to the use case alongside the request.
        return mContactUsUseCase.sendFeedback(feedbackRequest, TAG_SEND_FEEDBACK)
            .doOnSubscribe {
                handleDoOnSubscribe(progressTypes)
            }
            .map {
                mapSendFeedbackResponse(it)
            }
            .doOnSuccess {
                handleDoOnSuccess(progressTypes)
            }
            .doOnError {
                handleDoOnError(progressTypes)
            }
            .onErrorReturn {
                handleOnErrorReturn(it, progressTypes)
            }
    }

    /**
     * A non-success status is copied together with its own data, unlike the info mapping, which
     * passes null.
     */
    private fun mapSendFeedbackResponse(feedbackResponse: Status<StringModel?>): Status<StringModel> {
        return when (feedbackResponse) {
            is Status.Success -> {
                onFeedBackSendSuccess(feedbackResponse)
            }
            else -> {
                Status.CopyStatus(
                    feedbackResponse,
                    feedbackResponse.data
                )
            }
        }
    }

    private fun onFeedBackSendSuccess(status: Status<StringModel?>): Status<StringModel> {
        return Status.Success(status.data)
    }


    private fun handleDoOnSubscribe(progressTypes: ProgressTypes) {
        showProgress(true, progressTypes)
    }

    private fun handleDoOnError(progressTypes: ProgressTypes) {
        showProgress(false, progressTypes)
    }

    private fun handleDoOnSuccess(progressTypes: ProgressTypes) {
        showProgress(false, progressTypes)
    }

    /**
     * Every throwable becomes a generic Error, so the returned Single succeeds with an error
     * status and does not fail.
     */
    private fun handleOnErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes
    ): Status<StringModel> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressTypes)
        return Status.Error(error = ErrorModel.Error())
    }
    //endregion

    //region: user data
    fun getUserData(): Single<Status<User?>> {
        // The user is read when getUserData is called, not on subscription, because Single.just
        // takes a value that has already been computed.
        val user = mContactUsUseCase.getUserData()
        return if (user != null) {
            Single.just(
                Status.Success(user)
            )
        } else {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error()
                )
            )
        }
    }
    //endregion

    //region: Get Open Map Intent
    fun getOpenMapIntent(postalAddress: PostalAddress): Single<Status<Intent?>> {
        val lat = postalAddress.latitude
        val long = postalAddress.longitude
        // Both coordinates are needed. Example: latitude 24.7 with a null longitude gives a
        // generic Error, and both present are passed to Utils.getMapIntent as strings.
        return if (lat != null && long != null) {
            Single.just(
                Status.Success(
                    Utils.getMapIntent(lat.toString(), long.toString())
                )
            )
        } else {
            Single.just(
                Status.Error(
                    error = ErrorModel.Error()
                )
            )
        }
    }
    //endregion

    companion object {
        /**
         * Tags given to the use case for the info fetch and the feedback send.
         */
        private const val TAG_CONTACT_US_INFO = "CONTACT_US_TAG"
        private const val TAG_SEND_FEEDBACK = "SEND_FEEDBACK_TAG"
    }


}
