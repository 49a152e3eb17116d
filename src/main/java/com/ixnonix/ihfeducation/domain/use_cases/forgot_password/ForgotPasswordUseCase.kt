/*
 * Sends a password reset request and turns the server's reply into a Status carrying
 * ForgetPasswordData. resetPassword cancels pending calls under the tag through the repository,
 * then maps the Single through mapResetPasswordResponse, which branches on validateResponse. A
 * valid reply keeps the server message. A server error goes to onResetPasswordServerError, which
 * adds userVerified = false for one specific API status. Network and other failures become generic
 * error Statuses.
 */
package com.ixnonix.ihfeducation.domain.use_cases.forgot_password

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.data.models.forget_password.ForgetPasswordData
import com.ixnonix.ihfeducation.data.repositories.forgot_password.ForgotPasswordRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject
import com.ixnonix.ihfeducation.utils.Constants

class ForgotPasswordUseCase
@Inject
constructor(private val mForgotPasswordRepository: ForgotPasswordRepository) :
        BaseUseCase(mForgotPasswordRepository), IForgotPasswordUseCase {

    override fun resetPassword(resetPasswordRequest:ResetPasswordRequest, tag: String):
            Single<Status<ForgetPasswordData>> {

        mForgotPasswordRepository.cancelAPI(tag)
        // The repository takes the tag first and the request second, the reverse of this method's
        // parameter order.
        return mForgotPasswordRepository.resetPassword(tag,resetPasswordRequest).map { mapResetPasswordResponse(it) }
    }

    // The payload is typed APIResponse<*> because only serverMessage and status are read here,
    // never the result.
    private fun mapResetPasswordResponse(resetPasswordStatus: Status<APIResponse<*>>): Status<ForgetPasswordData> {
        return when (validateResponse(resetPasswordStatus)) {

            StatusCode.VALID -> {
                // Only serverMessage from the response is kept, and it may be null.
                Status.Success(data = ForgetPasswordData(message = resetPasswordStatus.data?.serverMessage))
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            }

            StatusCode.SERVER_ERROR -> {
                onResetPasswordServerError(resetPasswordStatus)
            }

            StatusCode.ERROR -> {
                Status.Error(errorModel = ErrorModel.Error())
            }

            else -> {
                Status.Error(errorModel = ErrorModel.Error())
            }
        }
    }

    private fun onResetPasswordServerError(resetPasswordStatus: Status<APIResponse<*>>): Status<ForgetPasswordData> {
        // Status -2 is the one server error passed on with ForgetPasswordData(userVerified = false);
        // any other status uses the plain onServerError overload.
        return if (resetPasswordStatus.data?.status == Constants.ApiStatus.USER_NOT_VERIFIED) {
            onServerError(resetPasswordStatus, ForgetPasswordData(userVerified = false))
        } else {
            //Unknown Server Error
            onServerError(resetPasswordStatus)
        }
    }

}
