/*
 * Turns the repository's paged rule-chapter result into a RuleChaptersResponse status for callers.
 * getRuleChapters calls cancelAPI with the tag, then asks the repository and maps its Status
 * through mapRuleChaptersResponse. That mapper branches on validateResponse from BaseUseCase. A
 * valid response goes on to onRuleChaptersValid, which decides between NoData and Success.
 */
package com.ixnonix.ihfeducation.domain.use_cases.rule_chapter

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChaptersResponse
import com.ixnonix.ihfeducation.data.repositories.rule_chapter.RuleChapterRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class RuleChapterUseCase @Inject constructor(
        private val mRuleModuleRepository: RuleChapterRepository) : BaseUseCase(mRuleModuleRepository), IRuleChapterUseCase {

    override fun getRuleChapters(ruleChapterRequest: RuleChapterRequest,
                                 tag: String): Single<Status<RuleChaptersResponse>> {
        // Runs before the repository call, so cancelAPI sees the tag ahead of the new request made
        // with that same tag.
        cancelAPI(tag)
        return mRuleModuleRepository.getRuleChapters(ruleChapterRequest, tag).map(this::mapRuleChaptersResponse)
    }

    private fun mapRuleChaptersResponse(
            ruleChaptersResponse: Status<PagingApiResponse<ArrayList<ItemRule>>>): Status<RuleChaptersResponse> {
        // ERROR and any other code both end as a plain Error, while SERVER_ERROR is handed to the
        // base class's onServerError.
        return when (validateResponse(ruleChaptersResponse)) {
            StatusCode.VALID -> onRuleChaptersValid(
                    ruleChaptersResponse)

            StatusCode.NO_NETWORK -> Status.NoNetwork(error = ErrorModel.NoNetworkError())

            StatusCode.SERVER_ERROR -> onServerError(ruleChaptersResponse)

            StatusCode.ERROR -> Status.Error(error = ErrorModel.Error())

            else -> Status.Error(error = ErrorModel.Error())
        }
    }

    private fun onRuleChaptersValid(
            ruleChaptersResponse: Status<PagingApiResponse<ArrayList<ItemRule>>>): Status<RuleChaptersResponse> {
        // A null payload, a null result list or an empty one all count as no data, so Success
        // always carries at least one item; the elvis fallbacks below then only supply totalCount
        // 0 when the count is null.
        return if (ruleChaptersResponse.data == null || ruleChaptersResponse.data?.result.isNullOrEmpty()) {
            Status.NoData(error = ErrorModel.NoDataError())
        } else {
            Status.Success(RuleChaptersResponse((ruleChaptersResponse.data?.totalCount ?: 0),
                                                (ruleChaptersResponse.data?.result ?: arrayListOf())))
        }
    }

}
