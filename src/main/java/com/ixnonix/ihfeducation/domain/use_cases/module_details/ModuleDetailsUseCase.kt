/*
 * Turns the repository's module details call into a Single of Status holding the unwrapped
 * ModuleDetailsResponse. getModuleDetails first calls cancelAPI with the tag. It then maps each
 * repository emission through mapModuleDetailsResponse, which chooses a result from the code that
 * validateResponse returns. Only a valid code with a non-null result becomes Success.
 */
package com.ixnonix.ihfeducation.domain.use_cases.module_details

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.data.repositories.module_details.ModuleDetailsRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ModuleDetailsUseCase @Inject constructor(private val mModuleDetailsRepository: ModuleDetailsRepository) :
    BaseUseCase(mModuleDetailsRepository), IModuleDetailsUseCase {

    override fun getModuleDetails(
        id: Int,
        tag: String
    ): Single<Status<ModuleDetailsResponse>> {
        // Runs before the new request Single is built, with the same tag that is then passed to
        // the repository.
        cancelAPI(tag)
        return mModuleDetailsRepository.getModuleDetails(id, tag)
            .map(this::mapModuleDetailsResponse)
    }

    private fun mapModuleDetailsResponse(apiResponseStatus: Status<APIResponse<ModuleDetailsResponse>>): Status<ModuleDetailsResponse> {
        val statusCode = validateResponse(apiResponseStatus)
        // Any status code not matched by the four named branches falls to the same generic Error
        // as StatusCode.ERROR.
        return when (statusCode) {
            StatusCode.VALID -> onValidModuleDetailsResponse(apiResponseStatus)
            StatusCode.NO_NETWORK -> Status.NoNetwork(errorModel = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(apiResponseStatus)
            StatusCode.ERROR -> Status.Error(errorModel = ErrorModel.Error())
            else -> Status.Error(errorModel = ErrorModel.Error())
        }
    }

    private fun onValidModuleDetailsResponse(apiResponseStatus: Status<APIResponse<ModuleDetailsResponse>>): Status<ModuleDetailsResponse> {
        // A valid status can still carry no data or no result; either null becomes Error rather
        // than Success.
        val moduleDetailsResponse = apiResponseStatus.data?.result
        return if (moduleDetailsResponse == null)
            Status.Error(errorModel = ErrorModel.Error())
        else
            Status.Success(moduleDetailsResponse)
    }


}
