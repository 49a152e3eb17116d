/*
 * Submits a ManageExperienceRequest and turns the server reply into a Status holding the server's
 * message. manageUserExperience cancels by tag, calls the repository, and maps the result with
 * mapManageExperienceResponse, which branches on validateResponse. Unlike the other branches, a
 * NOT_AUTHORIZED code is handed to onUnAuthorizedError together with a callback that clears stored
 * user data through UserRepository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience

import android.content.Context
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.data.repositories.experience.manage_experience.ManageExperienceRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import io.reactivex.Single
import javax.inject.Inject

class ManageExperienceUseCase @Inject constructor(
    private val mContext: Context,
    private val mManageExperienceRepository: ManageExperienceRepository,
    private val mUserRepository: UserRepository
) : BaseUseCase(mManageExperienceRepository),
    IManageExperienceUseCase {

    override fun manageUserExperience(
        manageExperienceRequest: ManageExperienceRequest,
        tag: String
    ): Single<Status<String>> {
        // Uses the inherited cancelAPI rather than the repository's own, and runs it before the
        // new request is built.
        cancelAPI(tag)
        return mManageExperienceRepository.manageExperienceRequest(manageExperienceRequest, tag)
            .map(this::mapManageExperienceResponse)
    }

    private fun mapManageExperienceResponse(userExperienceRequestResponse: Status<APIResponse<Any>>): Status<String> {
        val validationStatusCode = validateResponse(userExperienceRequestResponse)

        return when (validationStatusCode) {
            StatusCode.VALID -> onManageExperienceResponseValid(userExperienceRequestResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(userExperienceRequestResponse)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            // clearUserData is passed as a lambda, so whether and when user data is cleared is up
            // to onUnAuthorizedError.
            StatusCode.NOT_AUTHORIZED -> onUnAuthorizedError { clearUserData() }
            else -> {
                Status.Error(errorModel = ErrorModel.Error())
            }
        }
    }

    private fun onManageExperienceResponseValid(userExperienceRequestResponse: Status<APIResponse<Any>>): Status<String> {
        val serverMessage = userExperienceRequestResponse.data?.serverMessage
        // A success needs a non-empty message: null data, a null message or "" all give an Error.
        return if (serverMessage.isNullOrEmpty()) {
            Status.Error(errorModel = ErrorModel.Error())
        } else {
            // Valid
            Status.Success(data = serverMessage)
        }
    }

    private fun clearUserData() {
        mUserRepository.clearUserData()
    }

}
