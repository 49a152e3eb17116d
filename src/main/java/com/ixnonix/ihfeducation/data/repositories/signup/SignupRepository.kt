/*
 * Submits a registration request to the remote data source and returns the result as a Single of
 * Status. Like the other repositories here, it defers the remote call into an APICallable that the
 * inherited callAPI runs under the caller's tag.
 */
package com.ixnonix.ihfeducation.data.repositories.signup

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import javax.inject.Inject

class SignupRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    ISignupRepository {

    override fun singUp(tag: String, registerRequest: RegisterRequest): Single<Status<APIResponse<Any>>> {
        return callAPI(tag, object : APICallable<APIResponse<Any>> {
            override fun call(tag: String): APIResponse<Any> {
                // Unlike the rule-module and set-password requests, no base headers are read here.
                // An empty map goes into the getHeaders(map) overload, so the headers sent are
                // exactly what that overload returns for an empty input.
                val mHeaders = emptyMap<String, String>()
                return mIRemoteDataSource.singUp(registerRequest, tag, getHeaders(mHeaders))
            }
        })
    }

}
