/*
 * Fetches a page of experience entries from the repository and turns the raw paging response into
 * a domain Status. getExperienceInfoList cancels any pending call under the same tag, then maps
 * the repository's Single through mapExperienceInfoList, which branches on the code returned by
 * validateResponse. Valid responses go to onExperienceInfoListValid, which yields NoData or
 * Success. A not-authorized code hands a callback to the base class that clears stored user data
 * through mUserRepository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info

import android.content.Context

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperiencesInfoResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.repositories.experience.my_experience_info.MyExperienceInfoRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

class MyExperienceInfoUseCase
@Inject
constructor(private val mContext: Context, private val mMyExperienceInfoRepository: MyExperienceInfoRepository,
            private val mUserRepository: UserRepository)
    : BaseUseCase(mMyExperienceInfoRepository), IMyExperienceInfoUseCase {

    // cancelAPI runs at once when this method is called, not on subscribe, while the mapping runs
    // only when the returned Single emits.
    override fun getExperienceInfoList(pagingModel: PagingModel, tag: String): Single<Status<ExperiencesInfoResponse>> {
        // cancel pending apis
        cancelAPI(tag)
        return mMyExperienceInfoRepository.getExperienceInfoList(pagingModel, tag).map { mapExperienceInfoList(it) }
    }

    private fun mapExperienceInfoList(experienceInfoListResponseStatus: Status<PagingApiResponse<ArrayList<Experiences>>>):
            Status<ExperiencesInfoResponse> {
        // Every outcome becomes a Status of ExperiencesInfoResponse, so callers never see the raw
        // PagingApiResponse; any code not listed falls to the else branch as a generic Error.
        return when (validateResponse(experienceInfoListResponseStatus)) {
            StatusCode.VALID -> {

                // Handle valid response, get data and create domain model
                onExperienceInfoListValid(experienceInfoListResponseStatus)
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            }

            StatusCode.SERVER_ERROR -> {
                onServerError(experienceInfoListResponseStatus)
            }

            StatusCode.ERROR -> {
                Status.Error(errorModel = ErrorModel.Error())
            }

            StatusCode.NOT_AUTHORIZED -> {
                // onUnAuthorizedError receives clearUserData as a callback, and that callback
                // calls UserRepository.clearUserData.
                onUnAuthorizedError { clearUserData() }
            }

            else -> {
                // Not handled response
                Status.Error(errorModel = ErrorModel.Error())
            }
        }
    }

    private fun onExperienceInfoListValid(experienceInfoListResponseStatus: Status<PagingApiResponse<ArrayList<Experiences>>>):
            Status<ExperiencesInfoResponse> {

        // A null data or a null result is treated as an empty list, so both end as NoData rather
        // than a null-pointer failure.
        var notificationsList = experienceInfoListResponseStatus.data?.result
        // totalCount is passed through as it is and may be null; it is not checked against the
        // size of the list.
        val count  = experienceInfoListResponseStatus.data?.totalCount
        if(notificationsList == null){
            notificationsList = arrayListOf()
        }

        // Example: a result with 3 entries and totalCount 10 gives Success holding those 3 and
        // count 10; an empty or missing result gives NoData whatever totalCount says.
        return if (notificationsList.isEmpty()) {
            //API returned zero elements --> return No Data
            Status.NoData(errorModel = ErrorModel.NoDataError())
        } else {
            Status.Success(ExperiencesInfoResponse(notificationsList, count))
        }
    }




    private fun clearUserData() {
        mUserRepository.clearUserData()
    }


}
