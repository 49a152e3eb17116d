/*
 * Declares the contract for fetching related modules under a tag, emitting a single Status that
 * wraps a RelatedModulesResponse built from a paged result.
 */
package com.ixnonix.ihfeducation.domain.use_cases.related_module

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesRequest
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IRelatedModuleUseCase : IBaseUseCase {

    fun getRelatedModules(
        relatedModulesRequest: RelatedModulesRequest,
        tag: String
    ): Single<Status<RelatedModulesResponse>>
}
