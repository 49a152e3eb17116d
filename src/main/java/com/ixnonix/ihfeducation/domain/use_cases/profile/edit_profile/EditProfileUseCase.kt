/*
 * Sends an edit profile request and turns the repository's Status of APIResponse into a Status
 * carrying the server message. editProfile first calls cancelAPI with the tag. It then maps each
 * emission through mapEditProfileResponse, which branches on the code from validateResponse. For a
 * not-authorized code, it passes clearUserData, which clears user data through UserRepository, to
 * onUnAuthorizedError.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile

import android.content.Context

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.EditProfileRequest
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.EditProfileRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class EditProfileUseCase @Inject constructor(
    private val mContext: Context,
    private val mEditProfileRepository: EditProfileRepository,
    private val mUserRepository: UserRepository
) : BaseUseCase(mEditProfileRepository), IEditProfileUseCase {

    override fun editProfile(
        editProfileRequest: EditProfileRequest,
        tag: String
    ): Single<Status<String>> {
        // Called with the same tag that goes to the repository, before the request Single is
        // built.
        cancelAPI(tag)
        return mEditProfileRepository.editProfile(editProfileRequest, tag)
            .map(this::mapEditProfileResponse)
    }

    private fun mapEditProfileResponse(editProfileResponseStatus: Status<APIResponse<Any>>): Status<String> {
        val statusCode = validateResponse(editProfileResponseStatus)
        return when (statusCode) {
            StatusCode.VALID -> onEditProfileResponseValid(editProfileResponseStatus)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(editProfileResponseStatus)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            // The function reference is passed, not called here; the Status returned by
            // onUnAuthorizedError becomes the result.
            StatusCode.NOT_AUTHORIZED -> onUnAuthorizedError(clearUserData = ::clearUserData)
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }

    private fun onEditProfileResponseValid(editProfileResponseStatus: Status<APIResponse<Any>>): Status<String> {
        // A null data or serverMessage still yields Success, so callers must accept a null
        // message.
        val resultMessage = editProfileResponseStatus.data?.serverMessage
        return Status.Success(resultMessage)
    }

    private fun clearUserData() {
        mUserRepository.clearUserData()
    }

}
