/*
 * Fetches rule modules through the repository and converts its paged ChapterDetails result into a
 * RuleModuleResponse status. getRuleModules calls cancelAPI with the tag before the request. Each
 * emitted Status then passes through mapRuleModulesListResponse, which branches on
 * validateResponse from BaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.rule_module

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleResponse
import com.ixnonix.ihfeducation.data.repositories.rule_module.RuleModuleRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class RuleModuleUseCase @Inject constructor(
    private val mRuleModuleRepository: RuleModuleRepository
) : BaseUseCase(mRuleModuleRepository), IRuleModuleUseCase {


    override fun getRuleModules(
        ruleModuleRequest: RuleModuleRequest, tag: String
    ): Single<Status<RuleModuleResponse>> {
        cancelAPI(tag)
        return mRuleModuleRepository.getRuleModules(ruleModuleRequest, tag).map(::mapRuleModulesListResponse)
    }

    private fun mapRuleModulesListResponse(
        ruleModulesListResponse: Status<PagingApiResponse<ChapterDetails>>
    ): Status<RuleModuleResponse> {
        // NO_NETWORK and ERROR become fresh error models, SERVER_ERROR is left to onServerError,
        // and unknown codes fall back to a plain Error.
        return when (validateResponse(ruleModulesListResponse)) {
            StatusCode.VALID -> onRuleModulesListValid(ruleModulesListResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(error = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(ruleModulesListResponse)
            StatusCode.ERROR -> Status.Error(error = ErrorModel.Error())
            else -> Status.Error(error = ErrorModel.Error())
        }
    }

    private fun onRuleModulesListValid(
        ruleModuleResponseStatus: Status<PagingApiResponse<ChapterDetails>>
    ): Status<RuleModuleResponse> {
        // Only a null payload or a null result gives NoData; result here is a single
        // ChapterDetails rather than a list, so there is no emptiness check as in the chapter
        // mapping.
        return if (ruleModuleResponseStatus.data == null || ruleModuleResponseStatus.data?.result == null) {
            Status.NoData(error = ErrorModel.NoDataError())
        } else {
            // totalCount is passed through unchanged, so RuleModuleResponse can receive null where
            // the chapter mapping would substitute 0.
            Status.Success(
                RuleModuleResponse(
                    ruleModuleResponseStatus.data?.totalCount,
                    ruleModuleResponseStatus.data?.result
                )
            )
        }
    }


}
