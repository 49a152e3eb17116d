/*
 * Loads the details of one module from the remote source by id, wrapping the request in
 * BaseRepository's callAPI so callers receive a Single of Status-wrapped APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.module_details

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ModuleDetailsRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IModuleDetailsRepository {
    /**
     * The id is captured by the anonymous APICallable and read only when callAPI invokes call.
     * That call then passes the id, the tag callAPI hands over and the base class's default
     * headers to the remote source.
     */
    override fun getModuleDetails(
        id: Int,
        tag: String
    ): Single<Status<APIResponse<ModuleDetailsResponse>>> {
        return callAPI(
            tag,
            object : APICallable<APIResponse<ModuleDetailsResponse>> {
                override fun call(timestampedTag: String): APIResponse<ModuleDetailsResponse> {
                    return mIRemoteDataSource.getModuleDetails(
                        id,
                        timestampedTag,
                        getHeaders()
                    )
                }
            }
        )
    }
}
