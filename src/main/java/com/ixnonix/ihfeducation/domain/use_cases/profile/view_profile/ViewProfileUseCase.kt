/*
 * Loads the signed-in user's profile and performs logout, converting each repository response into
 * a Status. Both public methods call cancelAPI with their tag, then map the repository Single
 * through validateResponse and a when on the resulting StatusCode. A valid profile is saved
 * through the profile repository, and its personas, activities and experiences status fields are
 * set before it is returned. A valid logout calls the user repository to clear stored user data,
 * and an unauthorised profile response hands that same clearing to onUnAuthorizedError.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile

import android.content.Context

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.UserProfileRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.logout.LogoutRequest
import com.ixnonix.ihfeducation.data.models.view_profile.ViewProfileResponse
import com.ixnonix.ihfeducation.data.repositories.profile.view_profile.ViewProfileRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ViewProfileUseCase @Inject constructor(
    private val mContext: Context, private val mViewProfileRepository: ViewProfileRepository,
    private val mUserRepository: UserRepository
) : BaseUseCase(mViewProfileRepository), IViewProfileUseCase {
    override fun getUserProfile(
        userProfileRequest: UserProfileRequest,
        tag: String
    ): Single<Status<User?>> {
        // cancelAPI runs with this tag before the profile request is built.
        cancelAPI(tag)
        return mViewProfileRepository.getUserProfile(userProfileRequest, tag)
            .map { mapUserProfileResponse(it) }
    }

    override fun logout(logoutRequest: LogoutRequest, tag: String): Single<Status<String?>> {
        cancelAPI(tag)
        return mViewProfileRepository.logout(logoutRequest, tag)
            .map { mapLogoutResponse(it) }
    }

    /**
     * Unlike the profile mapping, a server error here goes through the shared onServerError, and
     * NOT_AUTHORIZED returns a plain NotAuthorized status without touching stored data.
     */
    private fun mapLogoutResponse(logoutResponse: Status<APIResponse<*>>): Status<String?> {
        return when (validateResponse(logoutResponse)) {
            StatusCode.VALID -> onLogoutStatusValid(logoutResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(error = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(logoutResponse)
            StatusCode.ERROR -> Status.Error(error = ErrorModel.Error())
            StatusCode.NOT_AUTHORIZED -> Status.NotAuthorized(error = ErrorModel.NotAuthorized())
            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }
    }

    private fun onLogoutStatusValid(status: Status<APIResponse<*>>): Status<String?> {
        // Logout & Clear User Data
        clearUserData()
        // clearUserData runs before the Success is built, whether or not the server sent a
        // message; a missing message yields Success(null).
        return Status.Success(status.data?.serverMessage)
    }

    private fun mapUserProfileResponse(userProfileResponse: Status<APIResponse<ViewProfileResponse>>): Status<User?> {
        return when (validateResponse(userProfileResponse)) {
            StatusCode.VALID -> onUserProfileStatusValid(userProfileResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(error = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerErrorExists(userProfileResponse)
            StatusCode.ERROR -> Status.Error(error = ErrorModel.Error())
            // clearUserData is handed over as a lambda; whether and when it runs is decided inside
            // onUnAuthorizedError.
            StatusCode.NOT_AUTHORIZED -> onUnAuthorizedError { clearUserData() }
            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }
    }

    private fun clearUserData() {
        mUserRepository.clearUserData()
    }

    private fun onServerErrorExists(userProfileResponse: Status<APIResponse<ViewProfileResponse>>): Status<User?> {
        // Null, empty or whitespace-only messages such as "  " give the default ServerError; any
        // other text is wrapped in a StringModel and carried in the error instead.
        return if (userProfileResponse.data?.serverMessage.isNullOrBlank()) {
            Status.ServerError(error = ErrorModel.ServerError())
        } else {
            Status.ServerError(error = ErrorModel.ServerError(errorMessage =
            StringModel(userProfileResponse.data?.serverMessage)))
        }
    }

    private fun onUserProfileStatusValid(userProfileResponse: Status<APIResponse<ViewProfileResponse>>): Status<User?> {
        // If the response body or its result is null, the chain falls through to a generic Error.
        // A non-null result with a null user still yields Success(null), since every helper below
        // uses safe calls.
        return userProfileResponse.data?.result?.let { result ->
            val user = result.user

            // Save user data
            saveUserData(user)

            // Set-up user activities status
            setActivitiesStatus(user)

            // Set-up user experiences status
            setExperiencesStatus(user)

            // Set-up user personas status
            setPersonasStatus(user)

            Status.Success(user)

        } ?:
        Status.Error(error = ErrorModel.Error())
    }

    private fun setPersonasStatus(user: User?) {
        // Null and empty lists are treated alike here, unlike activities and experiences, which
        // only check for null.
        if (user?.personas.isNullOrEmpty()) {
            user?.personasStatus = Status.NoData(
                    error = ErrorModel.NoDataError(errorMessage = StringModel(R.string.no_interests),
                            imageId = R.drawable.ic_empty_activities)
            )
        } else {
            // User has personas
            user?.personasStatus = Status.Success(user?.personas)
        }
    }

    private fun setActivitiesStatus(user: User?) {
        // Only a null activities object gives NoData; a non-null one yields Success with its
        // result, even if that result is null or empty.
        if (user?.activities == null) {
            user?.activitiesStatus = Status.NoData(
                    error = ErrorModel.NoDataError(errorMessage = StringModel(R.string.no_activities),
                            imageId = R.drawable.ic_empty_activities)
            )
        } else {
            // User has activities
            user.activitiesStatus = Status.Success(user.activities?.result)
        }
    }

    private fun setExperiencesStatus(user: User?) {
        // Same rule as activities: NoData only when experienceInf itself is null, otherwise
        // Success with its result as it stands.
        if (user?.experienceInf == null) {
            user?.experiencesStatus = Status.NoData(
                    error = ErrorModel.NoDataError(errorMessage = StringModel(R.string.no_experiences),
                            imageId = R.drawable.ic_empty_experiences)
            )
        } else {
            // User has experiences
            user.experiencesStatus = Status.Success(user.experienceInf?.result)
        }
    }

    private fun saveUserData(user: User?) {
        // A null user is skipped, so the repository is never asked to save one.
        if (user != null) {
            mViewProfileRepository.saveUserData(user)
        }
    }
}
