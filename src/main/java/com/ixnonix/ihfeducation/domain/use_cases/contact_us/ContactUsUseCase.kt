/*
 * Fetches contact details and sends feedback through the contact repository, and reads the
 * logged-in user from the user repository. Both network calls pass their tag to cancelAPI, then
 * map the repository Single through validateResponse into Success, NoData, Error, NoNetwork or the
 * result of onServerError. getUserData is a direct synchronous pass-through with no Status
 * wrapping. The class holds no state beyond its two repositories.
 */
package com.ixnonix.ihfeducation.domain.use_cases.contact_us

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.FeedbackRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.repositories.contact_us.ContactUsRepository
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import com.ixnonix.ihfeducation.utils.isNotNull

import io.reactivex.Single

import javax.inject.Inject

class ContactUsUseCase @Inject constructor(
    private val mContactUsRepository: ContactUsRepository,
    private val mUserRepository:UserRepository
) :
    BaseUseCase(mContactUsRepository), IContactUsUseCase {


    override fun getContactUsInfo(tag: String): Single<Status<ContactUsResponse>> {
        cancelAPI(tag)
        return mContactUsRepository.getContactUsInfo(tag)
            .map { mapContactUsResponse(it) }
    }

    override fun sendFeedback(
        feedbackRequest: FeedbackRequest,
        tag: String,
    ): Single<Status<StringModel?>> {
        cancelAPI(tag)
        return mContactUsRepository.sendFeedback(feedbackRequest, tag)
            .map { mapSendFeedbackResponse(it) }
    }


    /**
     * Not wrapped in Single or Status, so the caller gets whatever getLoggedUserData returns,
     * including null.
     */
    override fun getUserData(): User? {
        return mUserRepository.getLoggedUserData()
    }

    /**
     * Takes an APIResponse with any payload type because only serverMessage is read from it.
     */
    private fun mapSendFeedbackResponse(status: Status<APIResponse<*>>): Status<StringModel?> {
        return when (validateResponse(status)) {
            StatusCode.VALID -> {
                onValidSendFeedbackResponse(status);
            }

            StatusCode.ERROR -> {
                Status.Error(error = ErrorModel.Error())
            }

            StatusCode.SERVER_ERROR -> {
                onServerError(status)
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(error = ErrorModel.NoNetworkError())
            }

            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }

    }

    /**
     * Same mapping as for feedback, except that VALID is further checked for a missing result.
     */
    private fun mapContactUsResponse(contactUsStatus: Status<APIResponse<ContactUsResponse>>): Status<ContactUsResponse> {
        return when (validateResponse(contactUsStatus)) {
            StatusCode.VALID -> {
                onValidContactUsResponse(contactUsStatus)
            }

            StatusCode.ERROR -> {
                Status.Error(error = ErrorModel.Error())
            }

            StatusCode.SERVER_ERROR -> {
                onServerError(contactUsStatus)
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(error = ErrorModel.NoNetworkError())
            }

            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }

    }

    private fun onValidContactUsResponse(
        contactUsStatus: Status<APIResponse<ContactUsResponse>>,
    ): Status<ContactUsResponse> {
        // Only a null result counts as no data. The result's contents are not inspected, so any
        // non-null ContactUsResponse is Success.
        return if (contactUsStatus.data?.result.isNotNull()) {
            Status.Success(data = contactUsStatus.data?.result)
        } else Status.NoData(error = ErrorModel.NoDataError())
    }

    // Falls back to the default success text when the server sends no message
    private fun onValidSendFeedbackResponse(status: Status<APIResponse<*>>): Status<StringModel?> {
        // A VALID feedback response never becomes NoData. When data itself is null, the safe call
        // also falls through to the resource id, so Success is returned either way.
        return Status.Success(data = StringModel(status.data?.serverMessage?: R.string.feedback_send_success))
    }
}
