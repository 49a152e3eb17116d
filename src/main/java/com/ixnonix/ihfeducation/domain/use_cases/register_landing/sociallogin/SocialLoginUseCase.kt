/*
 * Performs a social login through the register landing repository and keeps the locally stored
 * session in step with the outcome. performSocialLogin calls cancelAPI with the tag, sends the
 * request and maps the reply with mapSocialLoginResponse. On a valid reply that carries a
 * non-empty token and a user, the token, the user and a LoginRequest built from the social request
 * are saved together. On error, server error or an unknown code, the same three stored values are
 * set to null. A no-network result, or a valid reply that lacks a result, token or user, leaves
 * stored data as it was.
 */
package com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.repositories.register_landing.RegisterLandingRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject
import com.ixnonix.ihfeducation.utils.Constants

class SocialLoginUseCase @Inject constructor(private val mRegisterLandingRepository: RegisterLandingRepository) :
    BaseUseCase(mRegisterLandingRepository), ISocialLoginUseCase {


    override fun performSocialLogin(
        tag: String,
        socialLoginRequest: SocialLoginRequest
    ): Single<Status<LoginResponse>> {
        cancelAPI(tag)
        return mRegisterLandingRepository
            .performSocialLogin(tag, socialLoginRequest)
            .map { performSocialLoginResponse ->
                mapSocialLoginResponse(
                    performSocialLoginResponse,
                    socialLoginRequest
                )
            }
    }

    private fun mapSocialLoginResponse(
        socialLoginResponse: Status<APIResponse<LoginResponse>>,
        socialLoginRequest: SocialLoginRequest
    ): Status<LoginResponse> {
        // Clearing happens on ERROR, SERVER_ERROR and unknown codes but not on NO_NETWORK, so a
        // connectivity failure keeps any earlier session.
        return when (validateResponse(socialLoginResponse)) {
            StatusCode.VALID -> onSocialLoginValid(socialLoginResponse, socialLoginRequest)
            StatusCode.NO_NETWORK -> Status.NoNetwork(null, ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerErrorExists(socialLoginResponse)
            StatusCode.ERROR -> {
                clearUserData()
                Status.Error(null, ErrorModel.Error())
            }
            else -> {
                clearUserData()
                Status.Error(null, ErrorModel.Error())
            }
        }
    }

    /**
     * Clears stored data first and then reports the server error. When the body status equals
     * SOCIAL_USER_NOT_FOUND, it also gives onServerError a LoginResponse built from two nulls and
     * false, so that case carries data the other server errors do not.
     */
    private fun onServerErrorExists(socialLoginResponse: Status<APIResponse<LoginResponse>>): Status<LoginResponse> {
        clearUserData()
        return if (socialLoginResponse.data != null) {
            if (socialLoginResponse.data.status == Constants.ApiStatus.SOCIAL_USER_NOT_FOUND)
                onServerError(socialLoginResponse, LoginResponse(null, null, false))
            else
                onServerError(socialLoginResponse)
        } else {
            onServerError(socialLoginResponse)
        }
    }

    private fun onSocialLoginValid(
        socialLoginResponse: Status<APIResponse<LoginResponse>>,
        socialLoginRequest: SocialLoginRequest
    ): Status<LoginResponse> {

        // Requires provider to be a non-null numeric string: null fails the !! and non-numeric
        // text fails toInt. Since this runs inside map, either exception reaches subscribers as an
        // error of the Single rather than as a Status.
        val apiResult = socialLoginResponse.data?.result
        val loginData = LoginRequest(
            idToken = socialLoginRequest.idToken,
            provider = socialLoginRequest.provider,
            loginType = LoginType.fromInt(socialLoginRequest.provider?.toInt()!!)
        )
        //the response status code is not checked here
        return if (apiResult != null) {
            onSocialLoginResultValid(apiResult, loginData)
        } else {
            // A valid status whose body has no result is reported as a generic error, and stored
            // data is not cleared here.
            Status.Error(null, ErrorModel.Error())
        }
    }

    private fun onSocialLoginResultValid(
        result: LoginResponse,
        loginData: LoginRequest
    ): Status<LoginResponse> {
        val token = result.token
        val user = result.user

        // Both a non-empty token and a non-null user are needed; if either is missing, the result
        // is Error and nothing is saved or cleared.
        return if (!token.isNullOrEmpty() && user != null) {
            // Saving comes before Success is returned, so a subscriber reacting to success finds
            // the session already stored.
            saveUserData(token, user, loginData)
            Status.Success(result)
        } else {
            Status.Error(null, ErrorModel.Error())
        }
    }

    /**
     * Writes token, user and login request in that order. clearUserData writes nulls to the same
     * three slots, so any new stored field has to be added to both methods.
     */
    private fun saveUserData(token: String, user: User, loginData: LoginRequest) {
        mRegisterLandingRepository.saveUserToken(token)
        mRegisterLandingRepository.saveUserCredentials(user)
        mRegisterLandingRepository.saveLoginRequest(loginData)
    }

    private fun clearUserData() {
        mRegisterLandingRepository.saveUserToken(null)
        mRegisterLandingRepository.saveUserCredentials(null)
        mRegisterLandingRepository.saveLoginRequest(null)
    }
}
