/*
 * Turns the repository's raw country-list response into a Status for callers. The repository
 * Single is mapped through validateResponse, and the StatusCode it returns picks the Status
 * subtype. A valid but empty result becomes NoData rather than Success.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.list_countries.ListCountriesRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ListCountriesUseCase @Inject constructor(private val mListCountriesRepository: ListCountriesRepository) :
    BaseUseCase(mListCountriesRepository), IListCountriesUseCase {
    override fun getCountriesList(tag: String): Single<Status<ArrayList<Country>?>> {
        // Runs before the repository call, so cancelAPI acts on this tag before a new request
        // under the same tag is made.
        cancelAPI(tag)
        return mListCountriesRepository.getCountriesList(tag).map { mapCountriesListResponse(it) }
    }

    private fun mapCountriesListResponse(countriesListResponse: Status<APIResponse<ArrayList<Country>>>): Status<ArrayList<Country>?> {
        return when (validateResponse(countriesListResponse)) {
            StatusCode.VALID -> onCountriesListValid(countriesListResponse)
            StatusCode.NO_NETWORK -> Status.NoNetwork(error = ErrorModel.NoNetworkError())
            StatusCode.SERVER_ERROR -> onServerError(countriesListResponse)
            // ERROR and any code not listed here, NOT_AUTHORIZED included, both end up as the same
            // generic Error.
            StatusCode.ERROR -> Status.Error(error = ErrorModel.Error())
            else -> {
                Status.Error(error = ErrorModel.Error())
            }
        }
    }

    private fun onCountriesListValid(countriesListResponse: Status<APIResponse<ArrayList<Country>>>): Status<ArrayList<Country>?> {
        // A null response body, a null result or an empty list such as [] all give NoData; only a
        // list with at least one country is passed on as Success.
        return if (countriesListResponse.data?.result.isNullOrEmpty())
                Status.NoData(error = ErrorModel.NoDataError())
        else
            Status.Success(countriesListResponse.data?.result)
    }
}
