/*
 * Runs a social-provider registration and turns the repository's Status into a
 * Status<LoginResponse> for the caller. The response is sorted by the base class's
 * validateResponse, and only a VALID code reaches the data checks. A result that has both a token
 * and a user is saved through the repository before Success is returned. A missing result becomes
 * a Success that carries only the message when externalMail is 1, and an Error otherwise.
 */
package com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.repositories.register_landing.RegisterLandingRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class SocialRegistrationUseCase @Inject constructor(private val mRegisterLandingRepository: RegisterLandingRepository) :
    BaseUseCase(mRegisterLandingRepository), ISocialRegistrationUseCase {

    /**
     * The tag goes to the repository, and any earlier call under the same tag is cancelled.
     */
    override fun performSocialRegistration(
        tag: String,
        socialRegistrationRequest: SocialRegistrationRequest
    ): Single<Status<LoginResponse>> {
        mRegisterLandingRepository.cancelAPI(tag)
        // Every validated outcome is emitted as a Status value. An exception thrown inside map,
        // such as the provider parse in onSocialRegistrationValid, ends the Single with onError
        // instead of a Status.
        return mRegisterLandingRepository.performSocialRegistration(tag, socialRegistrationRequest)
            .map { socialLoginResponse ->
                mapSocialRegistrationResponse(socialLoginResponse, socialRegistrationRequest)
            }
    }

    private fun mapSocialRegistrationResponse(
        socialLoginResponse: Status<APIResponse<LoginResponse>>,
        socialLoginRequest: SocialRegistrationRequest
    ): Status<LoginResponse> {
        val statusCode = validateResponse(socialLoginResponse)
        // ERROR and any unlisted code both give the same generic Error. SERVER_ERROR is handed to
        // the inherited onServerError.
        return when (statusCode) {
            StatusCode.VALID -> onSocialRegistrationValid(socialLoginResponse, socialLoginRequest)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(socialLoginResponse)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }

    private fun onSocialRegistrationValid(
        socialRegistrationResponse: Status<APIResponse<LoginResponse>>,
        socialRegistrationRequest: SocialRegistrationRequest,
    ): Status<LoginResponse> {
        val loginResponse = socialRegistrationResponse.data?.result
        val serverMessage = socialRegistrationResponse.data?.serverMessage
        // The envelope's message is copied onto the parsed result so the caller reads it from
        // LoginResponse. When result is null, the safe call skips this, and the message reaches
        // the caller only through the verification branch below.
        loginResponse?.serverMessage = serverMessage

        // The provider must be a non-null numeric string: it is stored as provider and parsed
        // with toInt() to pick the login type, so a null or non-numeric value throws here.
        val loginRequest = LoginRequest(idToken = socialRegistrationRequest.idToken,
        provider = socialRegistrationRequest.provider,
            loginType = LoginType.fromInt(socialRegistrationRequest.provider!!.toInt()))

        // A non-null result still has to pass the token and user checks. A null result is a
        // Success only when externalMail equals 1; for example, externalMail 0 with no result
        // gives Error.
        return loginResponse?.let {
            onSocialRegistrationDataValid(loginResponse, loginRequest)
        } ?: run {
        //send status success cause we need to pass server message in response
            return if (socialRegistrationRequest.externalMail == 1)
                // Only serverMessage is passed to the LoginResponse constructor, and nothing is
                // saved through the repository on this path.
                onSocialRegistrationDataValidAndUserNeedVerification(serverMessage)
            else Status.Error(errorModel = ErrorModel.Error())
        }
    }

    private fun onSocialRegistrationDataValidAndUserNeedVerification(serverMessage: String?): Status<LoginResponse> {
        return Status.Success(LoginResponse(serverMessage = serverMessage))
    }

    private fun onSocialRegistrationDataValid(
        loginResponse: LoginResponse,
        loginRequest: LoginRequest
    ): Status<LoginResponse> {
        // A token of "" fails the same way as a null token. For example, token "" with a non-null
        // user gives Error, and no user data is written.
        return if (loginResponse.token.isNullOrEmpty() || loginResponse.user == null) {
            Status.Error(errorModel = ErrorModel.Error())
        } else {
            saveUserData(loginResponse.token!!, loginResponse.user!!, loginRequest)
            Status.Success(loginResponse)
        }
    }

    /**
     * The token, the user and the rebuilt LoginRequest are written in that order. These writes run
     * inside map before Success is returned, so a subscriber receives Success only after all three
     * calls have been made.
     */
    private fun saveUserData(token: String, user: User, loginRequest: LoginRequest) {
            mRegisterLandingRepository.saveUserToken(token)
            mRegisterLandingRepository.saveUserCredentials(user)
            mRegisterLandingRepository.saveLoginRequest(loginRequest = loginRequest)
    }
}
