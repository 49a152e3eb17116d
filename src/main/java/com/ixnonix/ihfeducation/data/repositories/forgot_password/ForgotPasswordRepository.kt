/*
 * Sends a reset-password request to the remote data source without authorization. It follows the
 * same pattern as the other unauthenticated calls. callAPI supplies a timestamped tag, the
 * callable builds headers from an empty map, and the raw APIResponse is wrapped into a Single of
 * Status for callers.
 */
package com.ixnonix.ihfeducation.data.repositories.forgot_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ForgotPasswordRepository @Inject constructor(

    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource):
    BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource)
    ,IForgotPasswordRepository {

    override fun resetPassword(
        tag: String,
        resetPasswordRequest: ResetPasswordRequest
    ): Single<Status<APIResponse<*>>> {
        // The response is typed APIResponse<*>, so callers can see only the wrapper and not a
        // typed payload.
        return callAPI(tag,object :  APICallable<APIResponse<*>> {
            override fun call(timestampedTag: String): APIResponse<*> {
                // No authorization header is added here, since this call is made without a
                // signed-in session.
                val headers = emptyMap<String, String>()
                return mIRemoteDataSource.resetPassword(
                    resetPasswordRequest, timestampedTag, getHeaders(headers))
            }

        })
    }

}
