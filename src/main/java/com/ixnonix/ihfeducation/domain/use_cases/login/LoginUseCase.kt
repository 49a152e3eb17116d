/*
 * Logs in with a username and password and keeps the stored credentials in step with the result.
 * The public method calls cancelAPI with the tag, then maps the repository response through
 * validateResponse. A valid response succeeds only if its result has a non-empty token and a user.
 * In that case the token, the user and a LoginRequest built from the entered email and password
 * are saved. SERVER_ERROR, ERROR and any other code clear all three stored values first.
 * NO_NETWORK, or a valid response that lacks a token or a user, returns without clearing anything.
 */
package com.ixnonix.ihfeducation.domain.use_cases.login

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.repositories.login.LoginRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import io.reactivex.Single
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val mLoginRepository: LoginRepository
): BaseUseCase(mLoginRepository), ILoginUseCase{


    override fun performLoginWithUsernameAndPassword(
        tag: String, userLoginRequest: UserLoginRequest
    ): Single<Status<LoginResponse>> {
        cancelAPI(tag)
        return mLoginRepository.performLoginWithUsernameAndPassword(tag, userLoginRequest).map{
            mapLoginWithUsernameAndPasswordResponse(it, userLoginRequest)
        }
    }

    private fun mapLoginWithUsernameAndPasswordResponse(
        serverLoginResponse: Status<APIResponse<LoginResponse>>,
        userLoginRequest: UserLoginRequest
    ): Status<LoginResponse> {

        return when(val code = validateResponse(serverLoginResponse)){
            StatusCode.VALID -> onLoginWithUsernameAndPasswordValid(serverLoginResponse, userLoginRequest)
            StatusCode.NO_NETWORK -> Status.NoNetwork(null, ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerErrorHappens(serverLoginResponse)
            StatusCode.ERROR ->{
                clearUserData()
                Status.Error(null, ErrorModel.Error())
            }
            else ->{
                clearUserData()
                Status.Error(null, ErrorModel.Error())
            }
        }

    }

    private fun onLoginWithUsernameAndPasswordValid(
        loginResponse: Status<APIResponse<LoginResponse>>,
        userLoginRequest: UserLoginRequest
    ): Status<LoginResponse> {
        val data = loginResponse.data
        val result = data?.result
        // The LoginRequest is built before the null check on the result, but it is only saved on
        // the success path.
        val loginRequest = LoginRequest(
            null, null, userLoginRequest.email, userLoginRequest.password, LoginType.Server
        )
        if(result != null){
            return onLoginWithUsernameAndPasswordDataAreValid(result, loginRequest)
        }
        // Unlike the home flow, a missing envelope or result gives Error here, not NoData.
        return Status.Error(null, ErrorModel.Error())
    }

    private fun onLoginWithUsernameAndPasswordDataAreValid(
        result: LoginResponse,
        loginRequest: LoginRequest
    ): Status<LoginResponse> {
        val token = result.token
        val user = result.user
        // For example, a token of "" with a user present fails this check, so nothing is saved and
        // Error is returned.
        if(!token.isNullOrEmpty() && user != null){
            saveUserData(token, user, loginRequest)
            return Status.Success(result)
        }
        return Status.Error(null, ErrorModel.Error())
    }

    /**
     * Stored credentials are cleared before onServerError is called, whatever status that call
     * builds.
     */
    private fun onServerErrorHappens(
        serverLoginResponse: Status<APIResponse<LoginResponse>>
    ):Status<LoginResponse> {
        clearUserData()
        return onServerError(serverLoginResponse)
    }


    /**
     * Writes the same three values that clearUserData resets, so those values are always written
     * or cleared as a set.
     */
    private fun saveUserData(
        token: String,
        user: User,
        loginRequest: LoginRequest
    ) {
        mLoginRepository.saveUserToken(token)
        mLoginRepository.saveUserData(user)
        mLoginRepository.saveUserLoginRequest(loginRequest)
    }

    /**
     * Passes null to each of the three savers used by saveUserData.
     */
    private fun clearUserData(){
        mLoginRepository.saveUserToken(null)
        mLoginRepository.saveUserData(null)
        mLoginRepository.saveUserLoginRequest(null)
    }
}
