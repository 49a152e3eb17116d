/*
 * Restores a session by replaying the stored login. autoLogin reads the saved LoginRequest from
 * the repository and picks a path by its loginType. It then hands the work to LoginUseCase or
 * SocialLoginUseCase, which supply the returned Single. A missing request or an unhandled login
 * type gives a Single that already holds a generic Error, with no call to either use case.
 * isUserLoggedIn and getLoginRequest pass straight to the repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.splash

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.repositories.splash.SplashRepository
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class SplashUseCase @Inject constructor(private val mSplashRepository: SplashRepository,
                                        private val mLoginUserCase: LoginUseCase,
                                        private val mSocialLoginUserCase: SocialLoginUseCase)
    : BaseUseCase(mSplashRepository), ISplashUseCase {

    /*----------------------------------------------
            Session Handling Functions
-----------------------------------------------*/

    override fun isUserLoggedIn(): Boolean {
        return mSplashRepository.isUserLoggedIn()
    }

    override fun getLoginRequest(): LoginRequest? {
        return mSplashRepository.getLoginRequest()
    }

    /*----------------------------------------------
        Network Functions
-----------------------------------------------*/

    override fun autoLogin(): Single<Status<LoginResponse>> {
        // When no request is stored, getLoginRequest returns null and the run block after the
        // elvis operator supplies the result.
        return getLoginRequest()?.let { loginRequest ->
            when (loginRequest.loginType) {
                LoginType.Server -> {
                    // The stored email is sent as the username, together with the stored password.
                    performLoginWithUsernameAndPassword(
                        UserLoginRequest(
                            username = loginRequest.email,
                            password = loginRequest.password
                        )
                    )
                }
                // Google and Facebook share one path; the stored idToken is sent again.
                LoginType.Google,
                LoginType.Facebook -> {
                    performSocialLogin(
                        SocialLoginRequest(
                            provider = loginRequest.provider,
                            idToken = loginRequest.idToken
                        )
                    )
                }
                else -> {
                    // Any login type other than Server, Google or Facebook gets an Error and no
                    // login call is made.
                    Single.just(Status.Error(errorModel = ErrorModel.Error()))
                }
            }
        } ?: kotlin.run {
            Single.just(Status.Error(errorModel = ErrorModel.Error()))
        }
    }

    private fun performLoginWithUsernameAndPassword(request: UserLoginRequest): Single<Status<LoginResponse>> {
        // Every password auto-login passes the same fixed tag, "USER_LOGIN", to LoginUseCase.
        return mLoginUserCase.performLoginWithUsernameAndPassword("USER_LOGIN", request)
    }

    private fun performSocialLogin(request: SocialLoginRequest): Single<Status<LoginResponse>> {
        // Every social auto-login passes the same fixed tag, "SOCIAL_LOGIN", to
        // SocialLoginUseCase.
        return mSocialLoginUserCase.performSocialLogin("SOCIAL_LOGIN", request)
    }
}
