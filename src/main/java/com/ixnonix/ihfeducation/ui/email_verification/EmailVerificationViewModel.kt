/*
 * Backs the email verification screen with two Single-returning operations. One emits the
 * verification message carried in the navigation data, and the other asks the use case to resend
 * the verification email. The resend request is built from that same navigation data: it uses the
 * email when one is present and otherwise falls back to the id token. The resend stream shows
 * progress when subscribed and hides it when it finishes, and any error is turned into a
 * Status.Error value, so subscribers get a value rather than an error signal.
 */
package com.ixnonix.ihfeducation.ui.email_verification

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.domain.use_cases.email_verification.IEmailVerificationUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Single

class EmailVerificationViewModel(
    private val mEmailVerificationUseCase: IEmailVerificationUseCase,
    handle: SavedStateHandle,
    private val mEmailVerificationData: EmailVerificationData?
) : BaseViewModel(
    handle,
    mEmailVerificationUseCase
) {

    fun getEmailVerificationMessage(): Single<Status<StringModel>> {

        // Without navigation data there is no message to show, so an Error status with no payload
        // is emitted instead of failing the stream.
        return if (mEmailVerificationData != null)
            Single.just(
                Status.Success<StringModel>(
                    mEmailVerificationData.verificationMessage
                )
            )
        else
            Single.just(Status.Error())
    }

    private fun initResetEmailRequest(): ResendVerificationEmailRequest {
        val email = mEmailVerificationData?.email
        val idToken = mEmailVerificationData?.idToken

        // Only a null or empty email falls back to the id token, and that token is null as well
        // when there is no navigation data.
        return if (email.isNullOrEmpty())
            ResendVerificationEmailRequest(idToken = idToken)
        else
            ResendVerificationEmailRequest(email = email)
    }

    fun resendVerificationEmail(
        progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS
    ): Single<Status<String>> {

        // The map runs before doOnError and doOnSuccess, so a failure in the use case or in the
        // mapping still hides the progress, and onErrorReturn then replaces the error with a
        // Status.Error value.
        return mEmailVerificationUseCase.resendVerificationEmail(
            resendVerificationEmailRequest = initResetEmailRequest(),
            tag = "SIGNUP"
        )
            .doOnSubscribe { onResendVerificationMailSubscribe(progressType) }
            .map { mapResendVerificationEmailResponse(it) }
            .doOnError { onResendVerificationMailError(it, progressType) }
            .doOnSuccess { onResendVerificationMailSuccess(progressType) }
            .onErrorReturn { onSignupErrorReturn(it, progressType) }
    }

    private fun mapResendVerificationEmailResponse(resendResponse: Status<String>): Status<String> {

        // Rewraps the use case response through Status.CopyStatus and passes its data along as is.
        return Status.CopyStatus(status = resendResponse, data = resendResponse.data)
    }

    private fun onResendVerificationMailSubscribe(
        progressType: ProgressTypes
    ) {

        showProgress(true, progressType)
        // Clears any error shown by an earlier attempt before the new request starts.
        shouldShowError(false)
    }

    private fun onResendVerificationMailSuccess(
        progressType: ProgressTypes
    ) {

        showProgress(false, progressType)
    }

    private fun onResendVerificationMailError(
        error: Throwable,
        progressType: ProgressTypes
    ) {

        showProgress(false, progressType)
        Utils.printStackTrace(error)
    }

    private fun onSignupErrorReturn(error: Throwable, progressType: ProgressTypes): Status<String> {

        Utils.printStackTrace(error)
        showProgress(false, progressType)
        return Status.Error(error = ErrorModel.Error())
    }
}
