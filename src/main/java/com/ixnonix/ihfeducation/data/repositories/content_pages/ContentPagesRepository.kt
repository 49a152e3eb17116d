/*
 * Fetches the content pages through IRemoteDataSource, wrapped in the inherited callAPI so the
 * caller receives a Single of Status. The anonymous APICallable makes the remote request only when
 * callAPI invokes its call method. It forwards the tag that call receives, not the caller's tag.
 */
package com.ixnonix.ihfeducation.data.repositories.content_pages

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ContentPagesRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IContentPagesRepository {
    override fun contentPages(
        tag: String
    ): Single<Status<APIResponse<ContentPagesResponse>>> = callAPI(
        tag, object : APICallable<APIResponse<ContentPagesResponse>> {
            override fun call(timestampedTag: String): APIResponse<ContentPagesResponse>? {
                // Starting from an empty map, getHeaders supplies whatever default headers
                // BaseRepository adds; no authorization header is requested here.
                val headers = getHeaders(emptyMap())
                return mIRemoteDataSource.contentPages(timestampedTag, headers)
            }
        }
    )
}
