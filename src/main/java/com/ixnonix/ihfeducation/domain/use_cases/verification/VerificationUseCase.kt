/*
 * Sends a verification code through the repository and turns its Status of APIResponse into a
 * Status of VerificationResponse. The tag goes to the inherited cancelAPI before the repository
 * call is built. The repository's Single is then mapped, so the mapping runs only when that Single
 * emits. The inherited validateResponse picks which Status branch is built.
 */
package com.ixnonix.ihfeducation.domain.use_cases.verification

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.data.models.verification.VerificationResponse
import com.ixnonix.ihfeducation.data.repositories.verification.VerificationRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class VerificationUseCase @Inject constructor(
    private val mVerificationRepository: VerificationRepository
) :
    BaseUseCase(mVerificationRepository), IVerificationUseCase {

    override fun sendVerificationCode(
        verificationRequest: VerificationRequest,
        tag: String
    ): Single<Status<VerificationResponse>> {
        // This runs before the new request is created, so whatever cancelAPI does for this tag
        // happens ahead of the new call under the same tag.
        cancelAPI(tag)
        return mVerificationRepository.sendVerificationCode(tag, verificationRequest)
            .map { sendVerificationResponse -> mapSendVerificationEmailResponse(sendVerificationResponse) }
    }

    private fun mapSendVerificationEmailResponse(sendVerificationResponse: Status<APIResponse<Any>>): Status<VerificationResponse> {
        return when (validateResponse(sendVerificationResponse)) {
            StatusCode.VALID -> {
                // Only the server message is copied and the first field stays null. If data is
                // null, the message is null too.
                Status.Success(
                    VerificationResponse(
                        null,
                        sendVerificationResponse.data?.serverMessage
                    )
                )
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            }

            StatusCode.SERVER_ERROR -> {
                // The inherited onServerError builds the Status from the raw response.
                onServerError(sendVerificationResponse)
            }

            StatusCode.ERROR -> {
                Status.Error(errorModel = ErrorModel.Error())
            }

            else -> {
                // Any code not matched above gets the same generic error as ERROR.
                Status.Error(errorModel = ErrorModel.Error())
            }
        }
    }
}
