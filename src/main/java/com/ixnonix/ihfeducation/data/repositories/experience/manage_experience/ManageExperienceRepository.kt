/*
 * Submits a user's experience changes to the remote data source. Unlike the other repositories
 * here, it goes through callAuthorizedAPI, and its callable attaches an authorization header. The
 * callable merges that header with the defaults from getHeaders before calling
 * manageUserExperiences. The remote call runs only when callAuthorizedAPI invokes call.
 */
package com.ixnonix.ihfeducation.data.repositories.experience.manage_experience

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ManageExperienceRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) :
    BaseRepository(
        connectionUtils,
        mIRemoteDataSource,
        mIPreferencesDataSource
    ), IManageExperienceRepository {
    override fun manageExperienceRequest(
        managerExperienceRequest: ManageExperienceRequest,
        tag: String
    ): Single<Status<APIResponse<Any>>> =
        callAuthorizedAPI(tag, object : APICallable<APIResponse<Any>> {
            override fun call(timestampedTag: String): APIResponse<Any>? {
                // The authorization header map is passed through getHeaders, so the request
                // carries both it and the default headers BaseRepository supplies.
                val headers = getAuthorizationHeader()
                return mIRemoteDataSource.manageUserExperiences(
                    managerExperienceRequest, timestampedTag, getHeaders(headers)
                )
            }

        })
}
