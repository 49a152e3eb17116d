/*
 * Contract for resending a verification email under a tag, emitting a Status whose success value
 * is the server's message text.
 */
package com.ixnonix.ihfeducation.domain.use_cases.email_verification

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase
import io.reactivex.Single

interface IEmailVerificationUseCase : IBaseUseCase {
    fun resendVerificationEmail(resendVerificationEmailRequest: ResendVerificationEmailRequest,tag:String): Single<Status<String>>
}
