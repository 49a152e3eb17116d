/*
 * Declares the one verification call a use case exposes: it takes a request and a tag and emits a
 * Single holding the wrapped response status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.verification

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.data.models.verification.VerificationResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IVerificationUseCase : IBaseUseCase {
    /**
     * The tag names this request, so a later call can refer to it.
     */
    fun sendVerificationCode(verificationRequest: VerificationRequest, tag: String): Single<Status<VerificationResponse>>
}
