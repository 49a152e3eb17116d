/*
 * Declares the paged quick-links fetch, which returns a Single of a Status-wrapped
 * PagingApiResponse holding ItemQuickLink entries.
 */
package com.ixnonix.ihfeducation.data.repositories.quick_links

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

interface IQuickLinksRepository : IBaseRepository {

    /**
     * The pagingModel is forwarded unchanged to the remote call.
     */
    fun getQuickLinks(pagingModel: PagingModel,tag: String): Single<Status<PagingApiResponse<ArrayList<ItemQuickLink>>>>
}
