/*
 * Loads content pages for a tag and turns the repository's raw API status into a Status the caller
 * can use. getContentPages cancels by tag first. It then maps the repository Single through
 * mapContentPagesResponse, which classifies the response with the inherited validateResponse and
 * builds one Status per code. A valid code whose body has no result still becomes an Error.
 */
package com.ixnonix.ihfeducation.domain.use_cases.content_pages

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.repositories.content_pages.ContentPagesRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import io.reactivex.Single
import javax.inject.Inject

class ContentPagesUseCase @Inject constructor(
    private val mContentPagesRepository: ContentPagesRepository
) :
    BaseUseCase(mContentPagesRepository),
    IContentPagesUseCase {

    override fun getContentPages(tag: String): Single<Status<ContentPagesResponse>> {
        // Runs before the new Single is requested, so a cancel for this tag applies to earlier
        // work and not to the request built next.
        mContentPagesRepository.cancelAPI(tag)
        return mContentPagesRepository.contentPages(tag)
            .map(this::mapContentPagesResponse)
    }

    private fun mapContentPagesResponse(contentPagesResponse: Status<APIResponse<ContentPagesResponse>>): Status<ContentPagesResponse> {
        val validationStatusCode = validateResponse(contentPagesResponse)

        return when (validationStatusCode) {
            StatusCode.VALID -> {
                onContentPagesResponseValid(contentPagesResponse)
            }
            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            }
            StatusCode.SERVER_ERROR -> {
                onServerError(contentPagesResponse)
            }
            StatusCode.ERROR -> {
                Status.Error(errorModel = ErrorModel.Error())
            }
            else -> {
                Status.Error(errorModel = ErrorModel.Error())
            }
        }
    }

    private fun onContentPagesResponseValid(contentPagesResponse: Status<APIResponse<ContentPagesResponse>>): Status<ContentPagesResponse> {
        val contentPages = contentPagesResponse.data?.result
        // Validation alone is not enough: a VALID status whose data or result is null, for example
        // a body without a result, is reported as an Error.
        return if (contentPages != null) {
            // Valid
            Status.Success(contentPages)
        } else {
            // Server response without a result
            Status.Error(errorModel = ErrorModel.Error())
        }
    }
}
