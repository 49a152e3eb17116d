/*
 * Fetches one page of activities and maps the repository's raw paged status into a Status of
 * ActivitiesListingResponse. Each call first passes its tag to cancelAPI, then maps the repository
 * Single through validateResponse, so every StatusCode becomes exactly one Status variant; an
 * unauthorized result also hands clearUserData to onUnAuthorizedError.
 */
package com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing

import android.content.Context

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.activities.ActivitiesListingResponse
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.repositories.activities.activities_listing.ActivitiesListingRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ActivitiesListingUseCase @Inject constructor(
    private val mContext: Context,
    private val mActivitiesListingRepository: ActivitiesListingRepository,
    private val mUserRepository: UserRepository
) : BaseUseCase(mActivitiesListingRepository), IActivitiesListingUseCase {

    override fun getActivitiesList(pagingModel: PagingModel, tag: String): Single<Status<ActivitiesListingResponse>> {
        // Runs when the Single is built, not when it is subscribed, so it happens even if the
        // caller never subscribes.
        cancelAPI(tag)
        return mActivitiesListingRepository.getActivitiesList(pagingModel, tag)
            .map(this::mapActivitiesListResponse)
    }

    private fun mapActivitiesListResponse(activitiesListingResponse: Status<PagingApiResponse<ArrayList<Activity>>>): Status<ActivitiesListingResponse> {
        // Codes not matched here fall to the else branch and become a generic Error.
        return when (validateResponse(activitiesListingResponse)) {
            StatusCode.VALID -> onActivitiesListResponseValid(activitiesListingResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(activitiesListingResponse)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            StatusCode.NOT_AUTHORIZED -> onUnAuthorizedError { clearUserData() }
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }

    private fun clearUserData() {
        mUserRepository.clearUserData()
    }

    /**
     * Example: a page of 3 activities with totalCount 40 gives Success(list of 3, 40); a null
     * data, null result or empty list gives NoData.
     */
    private fun onActivitiesListResponseValid(activitiesListingResponse: Status<PagingApiResponse<ArrayList<Activity>>>): Status<ActivitiesListingResponse> {
        val result = activitiesListingResponse.data?.result
        if (!result.isNullOrEmpty()) {
            // data cannot be null here because result was read from it and is non-null.
            val totalCount = activitiesListingResponse.data!!.totalCount
            return Status.Success(ActivitiesListingResponse(result, totalCount))
        } else {
            return Status.NoData(errorModel = ErrorModel.NoDataError())
        }
    }

}
