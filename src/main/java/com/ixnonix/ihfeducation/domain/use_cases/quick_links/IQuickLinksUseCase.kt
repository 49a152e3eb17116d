/*
 * Declares the quick-links contract: a tagged, paged request that returns a Single emitting the
 * outcome wrapped in a Status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.quick_links

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.quicklinks.QuickLinksResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IQuickLinksUseCase : IBaseUseCase {
    fun getQuickLinks(tag: String,pagingModel: PagingModel): Single<Status<QuickLinksResponse>>
}
