/*
 * Declares the contract for fetching the country list as a Single that emits a Status-wrapped
 * APIResponse carrying an ArrayList of Country entries.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.list_countries

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

interface IListCountriesRepository : IBaseRepository {

    /**
     * The tag is handed to the base repository's call machinery. The caller gets no list directly,
     * only the Single to subscribe to.
     */
    fun getCountriesList(tag: String): Single<Status<APIResponse<ArrayList<Country>>>>
}
