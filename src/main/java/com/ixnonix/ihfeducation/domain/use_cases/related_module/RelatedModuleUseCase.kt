/*
 * Fetches related modules from the repository and turns its paged response into a Status for the
 * caller. getRelatedModules calls the inherited cancelAPI with the tag and then maps the
 * repository's Single through mapRelatedModulesResponse. That method branches on the base class's
 * validateResponse code, and only VALID reaches onRelatedModulesListValid. An empty list is
 * reported as NoData, not as a Success with nothing in it.
 */
package com.ixnonix.ihfeducation.domain.use_cases.related_module

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesRequest
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesResponse
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.repositories.related_module.RelatedModuleRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

class RelatedModuleUseCase @Inject constructor(private val mRelatedModuleRepository: RelatedModuleRepository) :
    BaseUseCase(mRelatedModuleRepository), IRelatedModuleUseCase {

    override fun getRelatedModules(
        relatedModulesRequest: RelatedModulesRequest,
        tag: String
    ): Single<Status<RelatedModulesResponse>> {
        // The same tag is passed to cancelAPI and then to the repository request below.
        cancelAPI(tag)
        return mRelatedModuleRepository.getRelatedModules(relatedModulesRequest, tag)
            .map { relatedModulesResponse -> mapRelatedModulesResponse(relatedModulesResponse) }
    }
    private fun mapRelatedModulesResponse(relatedModulesResponse: Status<PagingApiResponse<ArrayList<ItemModule>>>): Status<RelatedModulesResponse> {
        val statusCode = validateResponse(relatedModulesResponse)
        // ERROR and every unlisted code give the same generic Error. SERVER_ERROR goes to the
        // inherited onServerError.
        return when (statusCode) {
            StatusCode.VALID -> onRelatedModulesListValid(relatedModulesResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(relatedModulesResponse)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }
    private fun onRelatedModulesListValid(relatedModuleResponse: Status<PagingApiResponse<ArrayList<ItemModule>>>): Status<RelatedModulesResponse> {
        // A null body, a null result and an empty list all count as no data, so Success always
        // carries at least one module.
        return if (relatedModuleResponse.data?.result.isNullOrEmpty()) {
            Status.NoData(errorModel = ErrorModel.NoDataError())
        } else {
            Status.Success(
                RelatedModulesResponse(
                    totalNumber = relatedModuleResponse.data?.totalCount ?: 0,
                    list = relatedModuleResponse.data?.result ?: ArrayList()
                )
            )
        }
    }
}
