/*
 * Changes the user's password through the change-password repository and maps the response to a
 * Status of StringModel for display. The tag goes to cancelAPI before the repository Single is
 * built, and validateResponse picks the Status variant, with success text taken from the server or
 * a local string resource. It also passes through the LoginRequest the repository returns, which
 * may be null.
 */
package com.ixnonix.ihfeducation.domain.use_cases.change_password

import android.content.Context

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.repositories.change_password.ChangePasswordRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val mContext: Context,
    private val mChangePasswordRepository: ChangePasswordRepository,
    private val mUserRepository: UserRepository
) : BaseUseCase(mChangePasswordRepository), IChangePasswordUseCase {


    override fun changePassword(
        changePasswordRequest: ChangePasswordRequest,
        tag: String
    ): Single<Status<StringModel>> {
        cancelAPI(tag)
        return mChangePasswordRepository.changePassword(changePasswordRequest, tag)
            .map { mapChangePasswordResponse(it) }

    }

    /**
     * Delegates straight to the repository; callers must handle a null result.
     */
    override fun getUserLoginRequest(): LoginRequest? {
        return mChangePasswordRepository.getUserLoginRequest()
    }

    /**
     * The StringModel gets either the server message String or an Int resource id, with an empty
     * spread array so no format arguments are passed; an empty but non-null server message is
     * kept, since the elvis only catches null.
     */
    private fun mapChangePasswordResponse(status: Status<APIResponse<*>>): Status<StringModel> {
        return when (validateResponse(status)) {
            StatusCode.VALID -> {
                // Falls back to the local success text when the server sends no message
                Status.Success(
                    StringModel(
                        status.data?.serverMessage
                            ?: R.string.password_changed, *arrayOf()
                    )
                )
            }
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(status)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            // Passes clearUserData as a callback; whether and when it runs is up to
            // onUnAuthorizedError.
            StatusCode.NOT_AUTHORIZED -> onUnAuthorizedError { clearUserData() }
            else -> Status.Error(errorModel = ErrorModel.Error())
        }

    }

    private fun clearUserData() {
        mUserRepository.clearUserData()
    }


}
