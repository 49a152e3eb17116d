/*
 * Declares the contract for a use case that sends a social registration request under a tag and
 * emits one RxJava result, a Status wrapping a LoginResponse.
 */
package com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.SocialRegistrationRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface ISocialRegistrationUseCase : IBaseUseCase {

    fun performSocialRegistration(
        tag: String,
        socialRegistrationRequest: SocialRegistrationRequest
    ): Single<Status<LoginResponse>>
}
