/*
 * Implements social login and registration by wrapping each remote call in an APICallable and
 * passing it to the inherited callAPI, and forwards the three save methods to the preferences data
 * source. The network methods build only the headers themselves. callAPI decides when call runs
 * and supplies the timestamped tag, and the Single it returns goes back to the caller unchanged.
 * The injected connection utils, remote source and preferences source are handed to BaseRepository
 * and also kept here for direct use.
 */
package com.ixnonix.ihfeducation.data.repositories.register_landing

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import javax.inject.Inject

class RegisterLandingRepository @Inject constructor(private val connectionUtils: ConnectionUtils
                                                    , private val mIRemoteDataSource: IRemoteDataSource
                                                    , private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IRegisterLandingRepository {
    override fun performSocialLogin(tag: String, socialLoginRequest: SocialLoginRequest): Single<Status<APIResponse<LoginResponse>>> {
        return callAPI(tag, object : APICallable<APIResponse<LoginResponse>> {
            override fun call(timestampedTag: String): APIResponse<LoginResponse> {
                // An empty map is passed to getHeaders, so only what getHeaders adds by itself is
                // sent. The related-module and rule-chapter repositories call the no-argument form
                // instead.
                val map: Map<String, String> = mapOf()
                // The timestamped tag goes on, so cancelAPI can find the call.
                return mIRemoteDataSource.socialLogin(socialLoginRequest, timestampedTag, getHeaders(map))
            }
        })
    }

    override fun performSocialRegistration(tag: String, socialRegistrationRequest: SocialRegistrationRequest): Single<Status<APIResponse<LoginResponse>>> {
        return callAPI(tag, object : APICallable<APIResponse<LoginResponse>> {
            override fun call(timestampedTag: String): APIResponse<LoginResponse> {
                val map: Map<String, String> = mapOf()
                // This follows the same flow as performSocialLogin, and only the request type and
                // the remote method differ.
                return mIRemoteDataSource.socialRegistration(socialRegistrationRequest, timestampedTag, getHeaders(map))
            }
        })
    }

    override fun saveUserCredentials(userData: User?) {
        // A null user is passed through as is, so the preferences source decides what storing null
        // means.
        mIPreferencesDataSource.saveUserCredentials(userData)
    }

    override fun saveUserToken(token: String?) {
        mIPreferencesDataSource.saveUserToken(token)
    }

    override fun saveLoginRequest(loginRequest: LoginRequest?) {
        // The interface's saveLoginRequest maps onto saveUserRequest in the preferences source,
        // and null is forwarded unchanged.
        mIPreferencesDataSource.saveUserRequest(loginRequest)
    }

}
