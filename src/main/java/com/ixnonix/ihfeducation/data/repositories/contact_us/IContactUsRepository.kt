/*
 * Declares the contact-us operations, loading contact information and sending a FeedbackRequest,
 * each keyed by a tag and returning a Single of Status wrapping an APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.contact_us

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.FeedbackRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IContactUsRepository : IBaseRepository {
    fun getContactUsInfo(tag: String): Single<Status<APIResponse<ContactUsResponse>>>
    fun sendFeedback(feedbackRequest: FeedbackRequest,tag: String): Single<Status<APIResponse<*>>>
}
