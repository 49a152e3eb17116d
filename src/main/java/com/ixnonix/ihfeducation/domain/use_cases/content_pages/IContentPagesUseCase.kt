/*
 * Contract for loading content pages by request tag, emitting Success with the response or an
 * error variant of Status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.content_pages

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase
import io.reactivex.Single

interface IContentPagesUseCase : IBaseUseCase {
    fun getContentPages(tag: String): Single<Status<ContentPagesResponse>>
}
