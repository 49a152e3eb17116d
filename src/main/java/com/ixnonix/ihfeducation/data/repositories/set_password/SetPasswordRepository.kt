/*
 * Sends a set-password request through the remote data source and returns the outcome as a Single
 * of Status wrapping an untyped APIResponse. The remote work sits in an APICallable handed to the
 * inherited callAPI with the caller's tag. callAPI decides when call runs and which tag it
 * receives.
 */
package com.ixnonix.ihfeducation.data.repositories.set_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import javax.inject.Inject

class SetPasswordRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    ISetPasswordRepository {
    override fun setPassword(
        setPasswordRequest: SetPasswordRequest,
        tag: String
    ): Single<Status<APIResponse<Any>>> {
        return callAPI(tag, object : APICallable<APIResponse<Any>> {
            // The remote source gets timestampedTag, the value callAPI supplies, rather than the
            // outer tag.
            override fun call(timestampedTag: String): APIResponse<Any> {
                // The headers from getHeaders() pass through the getHeaders(map) overload before
                // being sent.
                val mHeaders = getHeaders()
                return mIRemoteDataSource.setPassword(
                    setPasswordRequest,
                    timestampedTag,
                    getHeaders(mHeaders)
                )
            }
        })
    }

}
