/*
 * Asks the server to resend a verification email and reduces the reply to a Status carrying the
 * server's message. resendVerificationEmail cancels by tag and calls the repository with the
 * request. It then maps each emitted status through mapResendVerificationEmailResponse, which
 * branches on the code from validateResponse.
 */
package com.ixnonix.ihfeducation.domain.use_cases.email_verification

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.data.repositories.email_verification.EmailVerificationRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import io.reactivex.Single
import javax.inject.Inject

class EmailVerificationUseCase @Inject constructor(
    private val mEmailVerificationRepository: EmailVerificationRepository
) :
    BaseUseCase(mEmailVerificationRepository),
    IEmailVerificationUseCase {

    override fun resendVerificationEmail(
        resendVerificationEmailRequest: ResendVerificationEmailRequest, tag: String
    ): Single<Status<String>> {
        // The cancel by tag happens first, before the repository builds the new request for the
        // same tag.
        mEmailVerificationRepository.cancelAPI(tag)
        return mEmailVerificationRepository.resendVerificationEmail(
            tag = tag,
            resendVerificationEmailRequest = resendVerificationEmailRequest
        )
            .map { resendVerificationMailStatus ->
                mapResendVerificationEmailResponse(resendVerificationMailStatus)
            }
    }

    private fun mapResendVerificationEmailResponse(resendVerificationMailStatus: Status<APIResponse<*>>): Status<String> {
        val validationStatusCode = validateResponse(resendVerificationMailStatus)

        return when (validationStatusCode) {
            // Success holds serverMessage as it is, so it is null when data or the message is
            // null, and nothing checks for empty text here.
            StatusCode.VALID -> Status.Success(resendVerificationMailStatus.data?.serverMessage)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(resendVerificationMailStatus)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            else -> {
                Status.Error(errorModel = ErrorModel.Error())
            }
        }
    }
}
