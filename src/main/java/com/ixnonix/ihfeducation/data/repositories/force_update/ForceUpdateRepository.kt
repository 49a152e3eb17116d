/*
 * Asks the remote data source whether this app build must update for a given platform. The request
 * runs through the base repository's unauthenticated callAPI helper, and the result comes back as
 * a Single of Status. No authorization header is added, so the check carries only what getHeaders
 * builds from an empty map.
 */
package com.ixnonix.ihfeducation.data.repositories.force_update

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.force_update.ForceUpdateResponse
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ForceUpdateRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mILocalDataSource: ILocalDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
)  : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IForceUpdateRepository {

    override fun shouldForceUpdate(
        platform: String,
        tag: String
    ): Single<Status<APIResponse<ForceUpdateResponse>>> {
        // callAPI receives the caller's tag and hands a timestampedTag to call(). That timestamped
        // tag, not the original, is what goes to the remote source.
        return callAPI(tag, object : APICallable<APIResponse<ForceUpdateResponse>> {
            override fun call(timestampedTag: String): APIResponse<ForceUpdateResponse> {
                // The empty map means the extra headers come only from whatever getHeaders adds on
                // its own.
                val headers = emptyMap<String, String>()
                return mIRemoteDataSource.shouldForceUpdate(platform, timestampedTag, getHeaders(headers))
            }
        })
    }
}
