/*
 * Declares the paged related-modules fetch: a request and a tag go in, and a Single comes back
 * that yields one Status wrapping a PagingApiResponse of ItemModule entries.
 */
package com.ixnonix.ihfeducation.data.repositories.related_module

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesRequest
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

import java.util.ArrayList

interface IRelatedModuleRepository  : IBaseRepository {

    fun getRelatedModules(
            relatedModulesRequest: RelatedModulesRequest,
            tag: String
    ): Single<Status<PagingApiResponse<ArrayList<ItemModule>>>>
}
