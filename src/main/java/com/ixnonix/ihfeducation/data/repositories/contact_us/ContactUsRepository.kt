/*
 * Loads contact-us information and submits user feedback through IRemoteDataSource, each request
 * wrapped by the inherited callAPI so callers receive a Single of Status. Each method builds an
 * anonymous APICallable whose call method performs the actual remote request. Creating the
 * callable sends nothing; the request happens only when callAPI invokes call. Both requests send
 * an empty header map directly and do not go through getHeaders.
 */
package com.ixnonix.ihfeducation.data.repositories.contact_us

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.FeedbackRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ContactUsRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IContactUsRepository {
    /**
     * Passes the caller's tag to callAPI; call later receives a tag string from callAPI and
     * forwards that string, not the original tag, to the data source.
     */
    override fun getContactUsInfo(
        tag: String
    ): Single<Status<APIResponse<ContactUsResponse>>> =
        callAPI(tag, object : APICallable<APIResponse<ContactUsResponse>> {
            override fun call(timestampedTag: String): APIResponse<ContactUsResponse>? {
                // This empty map is sent as is, so neither getHeaders nor an authorization header
                // contributes anything to this request.
                val headers = emptyMap<String, String>()
                return mIRemoteDataSource.getContactUsInfo(timestampedTag, headers)
            }
        })

    override fun sendFeedback(
        feedbackRequest: FeedbackRequest,
        tag: String
    ): Single<Status<APIResponse<*>>> =
        callAPI(tag, object : APICallable<APIResponse<*>> {
            override fun call(timestampedTag: String): APIResponse<*>? {
                val headers = emptyMap<String, String>()
                // feedbackRequest is captured from the enclosing sendFeedback call and forwarded
                // unchanged, together with the tag that call receives.
                return mIRemoteDataSource.sendFeedback(feedbackRequest, timestampedTag, headers)
            }
        })
}
