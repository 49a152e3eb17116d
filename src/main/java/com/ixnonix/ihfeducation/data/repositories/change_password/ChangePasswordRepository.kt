/*
 * Handles the change-password request and exposes the saved login request. changePassword hands an
 * APICallable to the inherited callAuthorizedAPI. When that callable is invoked, it reads the
 * authorization header, converts it with getHeaders and sends the ChangePasswordRequest with the
 * supplied timestamped tag. getUserLoginRequest is a plain read from the preferences source and
 * makes no network call.
 */
package com.ixnonix.ihfeducation.data.repositories.change_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ChangePasswordRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IChangePasswordRepository {


    override fun changePassword(changePasswordRequest: ChangePasswordRequest, tag: String):
            Single<Status<APIResponse<*>>>{

        // The payload type is a star projection, so callers can inspect the Status and the
        // response envelope but get no typed data back.
        return callAuthorizedAPI(tag, object : APICallable<APIResponse<*>> {
            override fun call(timestampedTag: String): APIResponse<*> {
                val headers = this@ChangePasswordRepository.getAuthorizationHeader()
                return mIRemoteDataSource.changePassword(
                    changePasswordRequest,
                    timestampedTag,
                    getHeaders(headers)
                )
            }
        })
    }

    /**
     * The result is nullable, so callers must handle a missing stored request.
     */
    override fun getUserLoginRequest(): LoginRequest? {
        return mIPreferencesDataSource.getUserRequest()
    }
}
