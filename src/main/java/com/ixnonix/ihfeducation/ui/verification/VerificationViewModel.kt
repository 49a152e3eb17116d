/*
 * Holds the OTP typed on the verification screen and validates it. It then sends the OTP, together
 * with the email from OtpVerificationData, to the verification use case, or asks the email use
 * case to resend the code. setOtp stores the value and publishes a validation result on
 * mOtpValidationObservable, and callOtpVerification runs that same validation and calls the API
 * only when it passes. Both API chains toggle progress through BaseViewModel on subscribe and on
 * finish, and they turn any thrown error into a Status.Error so the returned Single completes
 * successfully. The stored otp is later reused by getSetPasswordData.
 */
package com.ixnonix.ihfeducation.ui.verification

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SetPasswordData
import com.ixnonix.ihfeducation.data.models.validations.OtpValidationTypes
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.data.models.verification.VerificationResponse
import com.ixnonix.ihfeducation.domain.use_cases.email_verification.IEmailVerificationUseCase
import com.ixnonix.ihfeducation.domain.use_cases.verification.IVerificationUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class VerificationViewModel(
    private val mVerificationUseCase: IVerificationUseCase,
    private val mEmailVerificationUseCase: IEmailVerificationUseCase,
    private val mOtpVerificationData: OtpVerificationData?,
    handle: SavedStateHandle
) : BaseViewModel(handle, mVerificationUseCase) {
    /**
     * Last value passed to setOtp. It is read by initVerificationRequest and getSetPasswordData,
     * so it must be set before either runs.
     */
    private var otp: String = ""
    /**
     * Emits on every setOtp call, including the one inside callOtpVerification. A PublishSubject
     * delivers only to observers subscribed at that moment and replays nothing.
     */
    val mOtpValidationObservable: PublishSubject<ValidationModel<OtpValidationTypes>> =
        PublishSubject.create()

    private fun validateOtp(): ValidationModel<OtpValidationTypes> {
        val otpValidationModel = isValidOtp(otp)
        mOtpValidationObservable.onNext(otpValidationModel)
        return otpValidationModel
    }

    fun setOtp(otp: String) {
        this.otp = otp
        validateOtp()
    }

    // ----------------------- Validation -----------------------------//
    private fun isValidOtp(otp: String): ValidationModel<OtpValidationTypes> {
        // The condition is true for any non-empty string, so "1234" gives the result with no
        // message, while "" gives the one carrying R.string.invalid_otp.
        return if (!otp.isBlank() || otp.isNotEmpty()) {
            ValidationModel(
                false,
                null,
                OtpValidationTypes.OTP
            )
        } else
            ValidationModel(
                true,
                R.string.invalid_otp,
                OtpValidationTypes.OTP
            )
    }

    fun callOtpVerification(otp: String): Single<Status<VerificationResponse>> {
        setOtp(otp)
        // When the validation result's shouldShow is true, a missing_fields error is returned at
        // once and the API is never called.
        return if (checkOtp())
            Single.just(
                Status.Error(
                    null,
                    ErrorModel.Error(
                        null,
                        StringModel(R.string.missing_fields),
                        null
                    )
                )
            )
        else verifyOtp()
    }

    /**
     * Validates and publishes again, so one callOtpVerification emits twice on
     * mOtpValidationObservable: once from setOtp and once here.
     */
    private fun checkOtp() =
        validateOtp().shouldShow

    /**
     * The email is null when no OtpVerificationData was supplied, and the request is still built
     * with it.
     */
    private fun initVerificationRequest(): VerificationRequest {
        return VerificationRequest(
            email = mOtpVerificationData?.email,
            otp = otp
        )
    }

    /**
     * Wraps the constructor-supplied data, which may be null.
     */
    fun getVerificationData(): Single<OtpVerificationData?> {
        return Single.just(mOtpVerificationData)
    }

    // ----------------------- Call APIS -----------------------------//
    private fun verifyOtp(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<VerificationResponse>> {
        // Order matters here. Because map runs before doOnError, an exception thrown in
        // mapVerifyOtpResponse also hides progress and is logged. onErrorReturn comes last and
        // turns any error into a Status.Error, so subscribers never receive onError.
        return mVerificationUseCase.sendVerificationCode(
            initVerificationRequest(),
            "OTP_VERIFICATION_TAG"
        ).doOnSubscribe { onVerifyOtpSubscribe(progressType) }
            .map { verificationResponse -> mapVerifyOtpResponse(verificationResponse) }
            .doOnError { error -> onVerifyOtpError(error, progressType) }
            .doOnSuccess { onVerifyOtpSuccess(progressType) }
            .onErrorReturn { error -> onVerifyOtpErrorReturn(error, progressType) }
    }

    /**
     * Same shape as verifyOtp, but it uses the email use case and the onResendVerificationMail
     * handlers, and errors end in onSignupErrorReturn.
     */
    fun resendVerificationEmail(progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS): Single<Status<String>> {
        return mEmailVerificationUseCase.resendVerificationEmail(
            initResetEmailRequest(),
            "RESEND_OTP"
        ).doOnSubscribe { onResendVerificationMailSubscribe(progressType) }
            .map { resendEmailOtpResponse -> mapResendVerificationEmailResponse(resendEmailOtpResponse) }
            .doOnError { error -> onResendVerificationMailError(error, progressType) }
            .doOnSuccess { onResendVerificationMailSuccess(progressType) }
            .onErrorReturn { error -> onSignupErrorReturn(error, progressType) }
    }

    private fun initResetEmailRequest(): ResendVerificationEmailRequest {
        return ResendVerificationEmailRequest(email = mOtpVerificationData?.email)

    }

    // ----------------------- APIS HTTP RESPONSE -----------------------------//
    private fun onResendVerificationMailSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onResendVerificationMailSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onResendVerificationMailError(error: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(error)
    }

    /**
     * Hides progress a second time, since doOnError already did, and returns a generic
     * Status.Error with no data, so the caller gets a value instead of an error.
     */
    private fun onSignupErrorReturn(throwable: Throwable, progressType: ProgressTypes):
            Status<String> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        return Status.Error(
            null,
            ErrorModel.Error()
        )
    }

    private fun mapResendVerificationEmailResponse(status: Status<String>): Status<String> {
        return Status.CopyStatus(status, status.data)
    }

    private fun onVerifyOtpSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun mapVerifyOtpResponse(status: Status<VerificationResponse>): Status<VerificationResponse> {
        // Stamps verificationFrom from the navigation data onto the response data, changing it in
        // place before the copy. When status.data is null nothing is set, and when
        // mOtpVerificationData is null the field becomes null.
        status.data?.verificationFrom = mOtpVerificationData?.verificationFrom
        return Status.CopyStatus(status, status.data)
    }

    private fun onVerifyOtpError(error: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(error)
    }

    private fun onVerifyOtpSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    /**
     * Same role as onSignupErrorReturn, but for the verify chain, with progress hidden again after
     * doOnError.
     */
    private fun onVerifyOtpErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ):
            Status<VerificationResponse> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        return Status.Error(
            null,
            ErrorModel.Error()
        )
    }

    //--------------------- Navigation -----------------------------

    fun getSetPasswordData(): Single<SetPasswordData> =
        Single.just(SetPasswordData(mOtpVerificationData?.email, otp))

}
