/*
 * Submits a manage-activities request and reduces the repository's response to a Status carrying
 * the server's message text. The call passes its tag to cancelAPI before building the repository
 * Single, and the mapped result follows the same StatusCode-to-Status table as the activities
 * listing, including handing clearUserData to onUnAuthorizedError on an unauthorized response.
 */
package com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities

import android.content.Context

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.data.repositories.activities.manage_activities.ManageActivitiesRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ManageActivitiesUseCase @Inject constructor(
    private val mContext: Context,
    private val mManageActivitiesRepository: ManageActivitiesRepository,
    private val mUserRepository: UserRepository
) : BaseUseCase(mManageActivitiesRepository), IManageActivitiesUseCase {

    override fun manageActivities(manaActivityRequest: ManageActivitiesRequest, tag: String): Single<Status<String>> {
        cancelAPI(tag)
        return mManageActivitiesRepository.manageActivities(manaActivityRequest,tag)
            .map(this::mapManageActivityResponse)
    }

    private fun mapManageActivityResponse(manageActivityResponse: Status<APIResponse<String>>): Status<String> {
        // Any code not listed here falls to else and yields a generic Error.
        return when (validateResponse(manageActivityResponse)) {
            StatusCode.VALID -> onManageActivityValid(manageActivityResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(manageActivityResponse)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            StatusCode.NOT_AUTHORIZED -> onUnAuthorizedError { clearUserData() }
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }

    private fun clearUserData() {
        mUserRepository.clearUserData()
    }

    /**
     * A VALID response still becomes Error when serverMessage is null or empty; for example a
     * serverMessage of "Saved" yields Success("Saved").
     */
    private fun onManageActivityValid(manageActivityResponse: Status<APIResponse<String>>): Status<String> {
        return if (!manageActivityResponse.data?.serverMessage.isNullOrEmpty()) {
            // toString is only reached with a non-null message here, so it returns that text
            // unchanged.
            Status.Success(manageActivityResponse.data?.serverMessage.toString())
        } else {
            Status.Error(errorModel = ErrorModel.Error())
        }
    }

}
