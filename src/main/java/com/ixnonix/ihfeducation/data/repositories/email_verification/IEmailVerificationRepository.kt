/*
 * Declares the resend-verification-email operation, taking a tag and a
 * ResendVerificationEmailRequest and returning a Single of Status over an untyped APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.email_verification

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IEmailVerificationRepository : IBaseRepository {
    fun resendVerificationEmail(tag: String,resendVerificationEmailRequest: ResendVerificationEmailRequest): Single<Status<APIResponse<*>>>
}
