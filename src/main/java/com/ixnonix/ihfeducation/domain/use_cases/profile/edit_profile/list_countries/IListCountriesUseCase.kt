/*
 * Declares the contract for loading the country list as a Single of Status, keyed by a tag passed
 * to each call.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IListCountriesUseCase : IBaseUseCase {
    fun getCountriesList(tag: String): Single<Status<ArrayList<Country>?>>
}
