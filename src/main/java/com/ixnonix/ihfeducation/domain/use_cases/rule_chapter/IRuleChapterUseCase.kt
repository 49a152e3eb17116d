/*
 * Declares the contract for fetching rule chapters: a request and a tag go in, and a Single
 * emitting a Status-wrapped RuleChaptersResponse comes out.
 */
package com.ixnonix.ihfeducation.domain.use_cases.rule_chapter

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChaptersResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IRuleChapterUseCase : IBaseUseCase {

    fun getRuleChapters(ruleChapterRequest: RuleChapterRequest,
                        tag: String): Single<Status<RuleChaptersResponse>>
}
