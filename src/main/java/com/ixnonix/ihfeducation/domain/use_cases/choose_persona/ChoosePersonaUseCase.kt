/*
 * Wraps the persona repository calls in Single pipelines that turn paged or plain API responses
 * into a Status the caller can branch on. Each public call passes its tag to cancelAPI, then maps
 * the repository result through a when over validateResponse. VALID goes to a success builder, and
 * the other codes become Error, NoNetwork or the result of onServerError. A VALID, non-empty
 * persona page also stores its totalCount on the instance, which getPersonasListTotalCount later
 * returns, so the count follows the latest non-empty page mapped.
 */
package com.ixnonix.ihfeducation.domain.use_cases.choose_persona

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.data.repositories.choose_persona.ChoosePersonaRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ChoosePersonaUseCase @Inject constructor(
    private val mChoosePersonaRepository: ChoosePersonaRepository,
) : BaseUseCase(mChoosePersonaRepository), IChoosePersonaUseCase {

    /**
     * Shared between the map step of getPersonaList and getPersonasListTotalCount. It stays null
     * until a non-empty page maps as VALID, and empty pages or failures leave the previous value
     * in place.
     */
    private var totalCount: Int? = null
    override fun getPersonaList(
        tag: String,
        pagingModel: PagingModel?,
        homePersona: Int?,
    ): Single<Status<ArrayList<PersonaItem>>> {
        // The same tag is used for cancelAPI and for the repository request built next.
        cancelAPI(tag)
        return mChoosePersonaRepository.getPersonDataList(tag, pagingModel, homePersona)
            .map { mapPersonaResponse(it) }
    }

    override fun managePersonas(
        tag: String,
        managePersonaRequest: ManagePersonaRequest,
    ): Single<Status<String?>> {
        cancelAPI(tag)
        return mChoosePersonaRepository.managePersona(tag, managePersonaRequest)
            .map { mapManagePersonaResponse(it) }
    }

    override fun getPersonasListTotalCount(): Int? {
        return totalCount
    }

    /**
     * ERROR and any code not listed both end as a plain Error. Only SERVER_ERROR hands the
     * original status to onServerError.
     */
    private fun mapPersonaResponse(personaListResponseStatus: Status<PagingApiResponse<ArrayList<PersonaItem>>>): Status<ArrayList<PersonaItem>> {
        return when (validateResponse(personaListResponseStatus)) {
            StatusCode.VALID -> {
                onPersonaListValid(personaListResponseStatus)
            }

            StatusCode.ERROR -> {
                Status.Error(error = ErrorModel.Error())
            }

            StatusCode.SERVER_ERROR -> {
                onServerError(personaListResponseStatus)
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(error = ErrorModel.NoNetworkError())
            }

            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }

    }


    private fun mapManagePersonaResponse(managePersonaStatus: Status<APIResponse<String>>): Status<String?> {
        return when (validateResponse(managePersonaStatus)) {
            StatusCode.VALID -> {
                // The message can be null when data or serverMessage is missing, and that still
                // counts as Success.
                Status.Success(data = managePersonaStatus.data?.serverMessage)
            }

            StatusCode.ERROR -> {
                Status.Error(error = ErrorModel.Error())
            }

            StatusCode.SERVER_ERROR -> {
                onServerError(managePersonaStatus)
            }

            StatusCode.NO_NETWORK -> {
                Status.NoNetwork(error = ErrorModel.NoNetworkError())
            }

            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }

    }

    private fun onPersonaListValid(
        personasStatusResponse: Status<PagingApiResponse<ArrayList<PersonaItem>>>,
    ): Status<ArrayList<PersonaItem>> {
        // If data or result is null, the safe calls yield null, null == true is false, and the
        // else branch returns Success with null data. For example, a page of 0 items gives NoData
        // and keeps the old totalCount, while 3 items with totalCount 40 sets totalCount to 40 and
        // returns those 3 items.
        return if (personasStatusResponse.data?.result?.isNullOrEmpty() == true) {
            Status.NoData(error = ErrorModel.NoDataError())
        } else {
            totalCount = personasStatusResponse.data?.totalCount
            Status.Success(data = personasStatusResponse.data?.result)
        }
    }

}
