/*
 * Declares the repository contract for social sign-in and sign-up, plus local storage of the
 * signed-in user's data. The two network methods each return a Single that yields one
 * Status-wrapped APIResponse carrying a LoginResponse. The three save methods take nullable values
 * and return nothing. Because it extends IBaseRepository, callers also get whatever the base
 * contract declares.
 */
package com.ixnonix.ihfeducation.data.repositories.register_landing

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

interface IRegisterLandingRepository : IBaseRepository {

    /**
     * The tag labels the request, and the implementation hands it to callAPI along with the remote
     * call.
     */
    fun performSocialLogin(
            tag: String,
            socialLoginRequest: SocialLoginRequest
    ): Single<Status<APIResponse<LoginResponse>>>


    fun performSocialRegistration(
            tag: String,
            socialRegistrationRequest: SocialRegistrationRequest
    ): Single<Status<APIResponse<LoginResponse>>>

    fun saveUserCredentials(userData: User?)

    fun saveUserToken(token: String?)

    fun saveLoginRequest(loginRequest: LoginRequest?)
}
