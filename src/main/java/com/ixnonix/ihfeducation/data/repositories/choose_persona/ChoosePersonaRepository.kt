/*
 * Fetches the persona list and submits persona changes through the inherited request helpers.
 * getPersonDataList goes through callAPI with an empty header map and never reads the
 * authorization header. managePersona goes through callAuthorizedAPI and reads that header inside
 * its callable. Each method builds an anonymous APICallable whose call receives the timestamped
 * tag from the helper and returns the raw response, which the helper delivers as a Single of
 * Status.
 */
package com.ixnonix.ihfeducation.data.repositories.choose_persona

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ChoosePersonaRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IChoosePersonaRepository {

    override fun getPersonDataList(
        tag: String,
        pagingModel: PagingModel?,
        homePersona: Int?
    ): Single<Status<PagingApiResponse<ArrayList<PersonaItem>>>> {
        return callAPI(tag, object : APICallable<PagingApiResponse<ArrayList<PersonaItem>>> {
            override fun call(timestampedTag: String): PagingApiResponse<ArrayList<PersonaItem>> {
                // An empty map still goes through getHeaders, so this request carries whatever
                // getHeaders builds from nothing, without the authorization header the other calls
                // read.
                val headers = emptyMap<String, String>()
                return mIRemoteDataSource.getPersonList(
                    pagingModel,
                    homePersona,
                    timestampedTag,
                    getHeaders(headers)
                )
            }
        })
    }

    override fun managePersona(
        tag: String,
        managePersonaRequest: ManagePersonaRequest
    ): Single<Status<APIResponse<String>>> {
        return callAuthorizedAPI(
            tag,
            object : APICallable<APIResponse<String>> {
                override fun call(timestampedTag: String): APIResponse<String> {
                    val headers = this@ChoosePersonaRepository.getAuthorizationHeader()
                    // The argument order here differs from the listing call: tag first, then
                    // headers, then the request body.
                    return mIRemoteDataSource.managePersona(
                        timestampedTag,
                        getHeaders(headers),
                        managePersonaRequest
                    )
                }
            })
    }


}
