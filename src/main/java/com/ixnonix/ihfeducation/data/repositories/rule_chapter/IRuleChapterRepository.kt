package com.ixnonix.ihfeducation.data.repositories.rule_chapter

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

import java.util.ArrayList

interface IRuleChapterRepository  : IBaseRepository {

    /**
     * Rule chapters for the request, returned as a PagingApiResponse wrapped in Status. The tag
     * goes along with the API call.
     */
    fun getRuleChapters(
            ruleChapterRequest: RuleChapterRequest,
            tag: String
    ): Single<Status<PagingApiResponse<ArrayList<ItemRule>>>>
}
