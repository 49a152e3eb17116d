/*
 * Fetches a page of quick links from the repository and turns the raw paged API status into a
 * Status of QuickLinksResponse. getQuickLinks calls cancelAPI with the tag before asking the
 * repository, then maps the emitted value through mapQuickLinksResponse. That method branches on
 * the inherited validateResponse, and only a valid response with a non-empty result list becomes
 * Success.
 */
package com.ixnonix.ihfeducation.domain.use_cases.quick_links

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.data.models.quicklinks.QuickLinksResponse
import com.ixnonix.ihfeducation.data.repositories.quick_links.QuickLinksRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class QuickLinksUseCase @Inject constructor(private val mQuickLinksRepository: QuickLinksRepository) :
    BaseUseCase(mQuickLinksRepository), IQuickLinksUseCase {


    override fun getQuickLinks(tag: String, pagingModel: PagingModel): Single<Status<QuickLinksResponse>> {
        // Runs before the new request is made, with the same tag that is then handed to the
        // repository.
        cancelAPI(tag)
        return mQuickLinksRepository
            .getQuickLinks(pagingModel,tag)
            .map { quickLinkResponse -> mapQuickLinksResponse(quickLinkResponse) }
    }

    private fun mapQuickLinksResponse(quickLinkResponse: Status<PagingApiResponse<ArrayList<ItemQuickLink>>>): Status<QuickLinksResponse> {
        // NO_NETWORK, ERROR and any other code build fresh error models with no data, while
        // SERVER_ERROR is passed whole to the inherited onServerError so its body is still
        // available.
        return when (validateResponse(quickLinkResponse)) {
            StatusCode.VALID -> onInterpretationIssuesValid(quickLinkResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(null, ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(quickLinkResponse)
            StatusCode.ERROR -> Status.Error(null, ErrorModel.Error())
            else -> Status.Error(null, ErrorModel.Error())
        }
    }

    private fun onInterpretationIssuesValid(quickLinkResponseStatus: Status<PagingApiResponse<ArrayList<ItemQuickLink>>>): Status<QuickLinksResponse> {
        // A valid response with a null body, a null result or an empty list yields NoData rather
        // than a Success holding an empty list.
        return if (quickLinkResponseStatus.data?.result.isNullOrEmpty()) {
            Status.NoData(null, ErrorModel.NoDataError())
        } else {
            Status.Success(
                QuickLinksResponse(
                    quickLinkResponseStatus.data?.totalCount ?: 0,
                    quickLinkResponseStatus.data?.result ?: ArrayList()
                )
            )
        }
    }

}
