/*
 * Sends a set-password request through the repository and reduces its APIResponse status to a
 * message for the caller. setPassword calls cancelAPI with the tag, then maps the repository's
 * Status through mapSetPasswordResponse, which branches on validateResponse.
 */
package com.ixnonix.ihfeducation.domain.use_cases.set_password

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.data.repositories.set_password.SetPasswordRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class SetPasswordUseCase @Inject constructor(
        private val mSetPasswordRepository: SetPasswordRepository
) : BaseUseCase(mSetPasswordRepository), ISetPasswordUseCase {

    override fun setPassword(setPasswordRequest: SetPasswordRequest, tag: String): Single<Status<StringModel>> {
        cancelAPI(tag)
        return mSetPasswordRepository.setPassword(setPasswordRequest, tag).map(this::mapSetPasswordResponse)
    }

    private fun mapSetPasswordResponse(setPasswordResponseStatus: Status<APIResponse<Any>>): Status<StringModel> {
        return when (validateResponse(setPasswordResponseStatus)) {
            // The response body itself is ignored; on success only the server message is kept, and
            // when it is null the R.string.set_password resource is used instead.
            StatusCode.VALID -> Status.Success(
                    StringModel(setPasswordResponseStatus.data?.serverMessage
                                        ?: R.string.set_password))

            StatusCode.NO_NETWORK -> Status.NoNetwork(error = ErrorModel.NoNetworkError())

            // Server errors go to BaseUseCase's onServerError, while ERROR and unrecognised codes
            // both become a plain Error.
            StatusCode.SERVER_ERROR -> onServerError(setPasswordResponseStatus)

            StatusCode.ERROR -> Status.Error(error = ErrorModel.Error())

            else -> Status.Error(error = ErrorModel.Error())
        }
    }

}
