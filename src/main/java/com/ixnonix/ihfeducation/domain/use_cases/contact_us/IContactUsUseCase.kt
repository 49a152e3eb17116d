/*
 * Defines the contact use case: fetch contact details, send feedback, and read the stored user
 * without a network call.
 */
package com.ixnonix.ihfeducation.domain.use_cases.contact_us

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.dto.FeedbackRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IContactUsUseCase : IBaseUseCase {
    /**
     * Callers receive the result as a Status, so they can tell success, no data and each failure
     * kind apart.
     */
    fun getContactUsInfo(tag: String): Single<Status<ContactUsResponse>>
    fun sendFeedback(feedbackRequest: FeedbackRequest, tag: String): Single<Status<StringModel?>>
    /**
     * Synchronous and nullable, unlike the other two calls.
     */
    fun getUserData(): User?
}
