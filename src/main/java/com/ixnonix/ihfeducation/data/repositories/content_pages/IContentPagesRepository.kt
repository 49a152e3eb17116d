/*
 * Declares the single content-pages fetch, keyed by a tag and yielding a Single of Status over an
 * APIResponse of ContentPagesResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.content_pages

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IContentPagesRepository : IBaseRepository {
    fun contentPages(tag: String): Single<Status<APIResponse<ContentPagesResponse>>>
}
