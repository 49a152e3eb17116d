/*
 * Declares the verification-code request as a deferred Single that yields a Status wrapping the
 * API response; VerificationRepository passes the tag on to callAPI.
 */
package com.ixnonix.ihfeducation.data.repositories.verification

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.verification.VerificationRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

interface IVerificationRepository : IBaseRepository {
    fun sendVerificationCode(tag: String, verificationRequest: VerificationRequest): Single<Status<APIResponse<Any>>>
}
