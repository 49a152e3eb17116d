/*
 * Asks the remote data source to resend a verification email. The request is wrapped in the
 * inherited callAPI, not callAuthorizedAPI, so it uses the same path as the other unauthenticated
 * calls. The callable forwards the request object and the tag that call receives.
 */
package com.ixnonix.ihfeducation.data.repositories.email_verification

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ResendVerificationEmailRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class EmailVerificationRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IEmailVerificationRepository {
    /**
     * The tag comes first and the request second, the reverse of ContactUsRepository.sendFeedback,
     * so callers must match this order.
     */
    override fun resendVerificationEmail(
        tag: String,
        resendVerificationEmailRequest: ResendVerificationEmailRequest
    ): Single<Status<APIResponse<*>>> = callAPI(
        tag,
        object : APICallable<APIResponse<*>> {
            override fun call(timestampedTag: String): APIResponse<*>? {
                // Default headers come from getHeaders over an empty map; no authorization header
                // is added to this request.
                val headers = getHeaders(emptyMap())
                return mIRemoteDataSource.resendVerificationEmail(resendVerificationEmailRequest, timestampedTag, headers)
            }
        }
    )
}
