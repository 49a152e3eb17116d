/*
 * Declares the social login contract: a tagged request carrying a SocialLoginRequest, answered by
 * a Single that emits the login outcome as a Status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.SocialLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface ISocialLoginUseCase : IBaseUseCase {
    fun performSocialLogin(tag: String,socialLoginRequest: SocialLoginRequest): Single<Status<LoginResponse>>
}
