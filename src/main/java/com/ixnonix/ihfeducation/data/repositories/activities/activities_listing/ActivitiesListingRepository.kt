/*
 * Builds the paged activity-list request. getActivitiesList wraps one remote call in an
 * APICallable and hands it, with the caller's tag, to the inherited callAuthorizedAPI, which turns
 * the callable's PagingApiResponse into a Single of Status. The callable reads the authorization
 * header only when call runs, not when getActivitiesList is invoked.
 */
package com.ixnonix.ihfeducation.data.repositories.activities.activities_listing

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ActivitiesListingRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mILocalDataSource: ILocalDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
)
    : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IActivitiesListingRepository {

    override fun getActivitiesList(pagingModel: PagingModel, tag: String): Single<Status<PagingApiResponse<ArrayList<Activity>>>> {
        return callAuthorizedAPI(
            tag,
            object : APICallable<PagingApiResponse<ArrayList<Activity>>> {
                override fun call(timestampedTag: String): PagingApiResponse<ArrayList<Activity>> {
                    // The outer-class qualifier is needed because this code runs inside the
                    // anonymous APICallable. The header it returns passes through getHeaders
                    // before it reaches the remote source.
                    val headers = this@ActivitiesListingRepository.getAuthorizationHeader()
                    return mIRemoteDataSource.getActivitiesList(
                        pagingModel,
                        timestampedTag,
                        getHeaders(headers)
                    )
                }
            }
        )
    }
}
