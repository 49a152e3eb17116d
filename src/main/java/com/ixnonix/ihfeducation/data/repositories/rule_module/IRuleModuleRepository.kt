package com.ixnonix.ihfeducation.data.repositories.rule_module

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

/**
 * Repository for paged rule module chapters. The result arrives as a Status inside the Single
 * rather than as a raw response.
 */
interface IRuleModuleRepository : IBaseRepository {
    /** Function to perform get Rule Modules request
     * @return the status of the paged chapter details response
     */
    fun getRuleModules(
        ruleModuleRequest: RuleModuleRequest,
        tag: String
    ): Single<Status<PagingApiResponse<ChapterDetails>>>
}
