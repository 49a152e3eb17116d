/*
 * Drives a reset-password form. The screen passes the typed email to setEmail, which validates it
 * and pushes the result to mFormValidationObservable. On submit the email is checked again: a
 * failed check returns an error Status at once, and a valid one calls the use case's
 * resetPassword. That Single gets progress and logging hooks, and its ForgetPasswordData status is
 * mapped to a Status<String>. A server error for an unverified user also emits an
 * EmailVerificationData on mUserNotVerifiedObservable. mEmail is the state shared by validation,
 * the request and both navigation payloads.
 */
package com.ixnonix.ihfeducation.ui.forgot_password

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.data.models.forget_password.ForgetPasswordData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import com.ixnonix.ihfeducation.data.models.validations.RegistrationValidationTypes
import com.ixnonix.ihfeducation.data.models.verification.VerificationFrom
import com.ixnonix.ihfeducation.domain.use_cases.forgot_password.IForgotPasswordUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.ValidationUtils

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ForgotPasswordViewModel(
    private val mForgotPasswordUseCase: IForgotPasswordUseCase,
    handle: SavedStateHandle
) : BaseViewModel(handle,  mForgotPasswordUseCase) {

    /**
     * A BehaviorSubject replays the latest validation result, so an observer that subscribes later
     * still gets the current email error state.
     */
    val mFormValidationObservable: BehaviorSubject<ValidationModel<RegistrationValidationTypes>> =
        BehaviorSubject.create()

    /**
     * A PublishSubject delivers only to current subscribers, so an unverified-user event sent
     * while nothing is subscribed is lost.
     */
    val mUserNotVerifiedObservable: PublishSubject<EmailVerificationData> = PublishSubject.create()

    private var mEmail: String = ""

    fun setEmail(email: String) {
        mEmail = email
        // Validation runs on every change so the form can show errors while typing; the returned
        // model is discarded here because the subject already carries it.
        isValidEmail()
    }

    /**
     * The email is read when this is called, so it reflects the most recent setEmail.
     */
    fun getOtpVerificationData(): Single<OtpVerificationData> {
        return Single.just(
            OtpVerificationData(
                email = mEmail,
                verificationFrom = VerificationFrom.FORGOT_PASSWORD,
            )
        )
    }
    private fun onUserNotVerified(message: StringModel) {
        mUserNotVerifiedObservable.onNext(
            EmailVerificationData(
                email = mEmail,
                verificationMessage = message,
            )
        )
    }

    // region Validation
    private fun isValidEmail(): ValidationModel<RegistrationValidationTypes> =

        when {
            // Blank is checked first, so an all-space input gets empty_field rather than
            // invalid_email.
            mEmail.isBlank() -> {
                ValidationModel(
                    true,
                    R.string.empty_field,
                    RegistrationValidationTypes.EMAIL
                )
            }
            // Comparing with != true treats any result other than true as invalid.
            ValidationUtils.isValidEmailAddress(mEmail) != true -> {
                ValidationModel(
                    true,
                    R.string.invalid_email,
                    RegistrationValidationTypes.EMAIL
                )
            }
            else -> {
                ValidationModel(false, null, RegistrationValidationTypes.EMAIL)
            }
        }.also {
            // Every check, including the one made on submit, is published to the form observable.
            mFormValidationObservable.onNext(it)
        }

    /**
     * For mEmail "abc", isValidEmail emits invalid_email and reports shouldShow, so a
     * missing_fields error is returned and the use case is never called.
     */
    fun onSubmitResetPasswordForm(): Single<Status<String>> =
        if (isValidEmail().shouldShow) {
            Single.just(Status.Error(errorModel = ErrorModel.Error(errorSubTitle = StringModel(R.string.missing_fields))))
        } else {
            submitForgotPasswordForm()
        }



    /**
     * doOnError sits before onErrorReturn, so a failure first hides progress and logs, then
     * becomes a value. doOnSuccess runs only on a real success, because it comes before the error
     * is turned into a value.
     */
    private fun submitForgotPasswordForm(
        progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS,
    ): Single<Status<String>> =

        mForgotPasswordUseCase.resetPassword(
            initResetPasswordRequest(),
            "SIGNUP"
        )
            .doOnSubscribe { onResetPasswordSubscribe(progressType) }
            .map { mapForgotPasswordResponse(it) }
            .doOnError { onResetPasswordError(it, progressType) }
            .doOnSuccess { onResetPasswordSuccess(progressType) }
            .onErrorReturn { onSignupErrorReturn(it, progressType) }

    private fun checkIsUserVerified(forgotPasswordStatus: Status<ForgetPasswordData>): Status<String> {
        // Both conditions are needed; a null data or a null userVerified skips the navigation
        // event.
        if (forgotPasswordStatus.isServerError && forgotPasswordStatus.data?.userVerified == false) {
            onUserNotVerified(forgotPasswordStatus.errorModel?.errorSubTitle!!)
        }
        // The response status is passed along with data's message as payload, or null when data is
        // null.
        return Status.CopyStatus(forgotPasswordStatus, forgotPasswordStatus.data?.message)
    }

    private fun mapForgotPasswordResponse(status: Status<ForgetPasswordData>): Status<String> =
        checkIsUserVerified(status)

    // region Subscribers
    private fun onResetPasswordSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        // Clears any error shown by a previous attempt before the new request starts.
        shouldShowError(false)
    }

    private fun onResetPasswordSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onResetPasswordError(throwable: Throwable, progressType: ProgressTypes) {
        // The throwable is not handled here; it continues to onErrorReturn below.
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    // this method should catch all error in case any un-handled error occur
    private fun onSignupErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ): Status<String> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // Subscribers always receive a Status value instead of an error signal.
        return Status.Error(errorModel = ErrorModel.Error())
    }
    // endregion Subscribers

    // endregion Validation

    // region Request Initializers
    private fun initResetPasswordRequest(): ResetPasswordRequest =
        ResetPasswordRequest(mEmail)
    // endregion Request Initializers
}
