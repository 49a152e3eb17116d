/*
 * Performs username-and-password login through BaseRepository's callAPI helper and writes login
 * results into the preferences data source. The login path builds an APICallable whose call
 * forwards the request, the tag callAPI supplies and the headers to the remote source. The three
 * save methods are one-line delegations to the preferences source and do not depend on the login
 * call having run.
 */
package com.ixnonix.ihfeducation.data.repositories.login

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class LoginRepository @Inject constructor(
    connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), ILoginRepository {

    override fun performLoginWithUsernameAndPassword(
        tag: String,
        userLoginRequest: UserLoginRequest
    ): Single<Status<APIResponse<LoginResponse>>> {
        return callAPI(
            tag,
            object : APICallable<APIResponse<LoginResponse>> {
                override fun call(timestampedTag: String): APIResponse<LoginResponse> {
                    return mIRemoteDataSource.loginWithUsernameAndPassword(
                        userLoginRequest,
                        timestampedTag,
                        getHeaders(emptyMap())
                    )
                }
            }
        )
    }

    /**
     * Forwards to saveUserCredentials, passing null through unchanged.
     */
    override fun saveUserData(userData: User?) {
        mIPreferencesDataSource.saveUserCredentials(userData)
    }

    override fun saveUserToken(token: String?) {
        mIPreferencesDataSource.saveUserToken(token)
    }

    override fun saveUserLoginRequest(loginRequest: LoginRequest?) {
        mIPreferencesDataSource.saveUserRequest(loginRequest)
    }
}
