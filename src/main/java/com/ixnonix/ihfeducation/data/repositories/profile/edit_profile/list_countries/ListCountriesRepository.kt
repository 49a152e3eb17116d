/*
 * Fetches the country list through the base repository's callAPI. It passes an anonymous
 * APICallable whose call method asks the remote data source for the countries. The base class
 * decides when call runs and which tag string it receives.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.list_countries

import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import javax.inject.Inject

class ListCountriesRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IListCountriesRepository {

    override fun getCountriesList(tag: String) =
        callAPI(tag, object : APICallable<APIResponse<ArrayList<Country>>> {
            // Headers are built from an empty map, so only what getHeaders adds on its own is
            // sent. No authorization header is requested here, unlike the profile calls that go
            // through callAuthorizedAPI.
            override fun call(timestampedTag: String) =
                mIRemoteDataSource.getCountriesList(getHeaders(emptyMap()), timestampedTag)
        })
}
