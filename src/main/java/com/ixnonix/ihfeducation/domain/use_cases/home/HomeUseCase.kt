/*
 * Turns the repository's wrapped home-rules response into a Status the caller can use.
 * getHomeRules calls cancelAPI with the tag, then maps the repository Single through a when on the
 * code from validateResponse. Only a valid response with a non-null result becomes Success, and
 * before that each latest section gets its own chapters status set in place. Network, server and
 * other failures become NoNetwork, the status built by onServerError, or a generic Error.
 */
package com.ixnonix.ihfeducation.domain.use_cases.home

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.data.repositories.home.HomeRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import io.reactivex.Single
import javax.inject.Inject

class HomeUseCase @Inject constructor(
    private val mHomeRepository: HomeRepository
): BaseUseCase(mHomeRepository), IHomeUseCase{

    override fun getHomeRules(tag:String): Single<Status<HomeRuleResponse>> {
        // cancelAPI runs before the repository call is made, using the same tag that is then
        // passed to the repository.
        cancelAPI(tag)
        return mHomeRepository.getHomeRules(tag).map {
            mapHomeRulesResponseResponse(it)
        }
    }

    private fun mapHomeRulesResponseResponse(
        homeRulesResponse: Status<APIResponse<HomeRuleResponse>>
    ): Status<HomeRuleResponse> {
        // StatusCode.ERROR and any code not listed both give an Error with no data.
        return when (val code = validateResponse(homeRulesResponse)) {
            StatusCode.VALID -> onHomeRulesResponseValid(homeRulesResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(null, ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(homeRulesResponse)
            StatusCode.ERROR -> Status.Error(null, ErrorModel.Error())
            else -> Status.Error(null, ErrorModel.Error())
        }
    }

    private fun onHomeRulesResponseValid(
        homeRulesResponse: Status<APIResponse<HomeRuleResponse>>
    ): Status<HomeRuleResponse> {
        val data: APIResponse<HomeRuleResponse>? = homeRulesResponse.data
        val result = data?.result
        // A null envelope and a null result both give NoData, not Error.
        return if(result != null){
            setLatestChaptersStatus(result)
            Status.Success(result)
        }else{
            Status.NoData(null, ErrorModel.NoDataError())
        }
    }

    /**
     * Changes the sections of the response object before it is wrapped in Success, so the caller
     * gets their statuses already filled.
     */
    private fun setLatestChaptersStatus(homeRuleResponse: HomeRuleResponse){
        homeRuleResponse.latestSections?.map { section ->
            if(section.latestChapters.isNullOrEmpty()) {
                // Null or empty latestChapters gives NoData; otherwise the status is Success
                // carrying section.getChapters().
                section.latestChaptersStatus = Status.NoData(null, ErrorModel.NoDataError())
            }else{
                section.latestChaptersStatus = Status.Success(section.getChapters())
            }
        }
    }


}
