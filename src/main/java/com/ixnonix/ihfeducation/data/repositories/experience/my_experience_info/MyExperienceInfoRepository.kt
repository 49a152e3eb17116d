/*
 * Fetches one page of experience entries from the remote data source through the base repository's
 * authorized call helper. The request itself is built inside an APICallable. That callable
 * receives a timestamped tag from callAuthorizedAPI, adds the authorization header and returns the
 * raw PagingApiResponse. callAuthorizedAPI then delivers that response to callers as a Single of
 * Status.
 */
package com.ixnonix.ihfeducation.data.repositories.experience.my_experience_info

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

class MyExperienceInfoRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource

) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IMyExperienceInfoRepository
{
    override fun getExperienceInfoList(
        pagingModel: PagingModel,
        tag: String
    ): Single<Status<PagingApiResponse<java.util.ArrayList<Experiences>>>> {
        // callAuthorizedAPI, not callAPI, is used here because this endpoint needs the
        // authorization header. The caller's plain tag goes in, and the helper supplies the
        // timestampedTag used below.
        return callAuthorizedAPI(tag,object :
            APICallable<PagingApiResponse<java.util.ArrayList<Experiences>>> {
            override fun call(timestampedTag: String):PagingApiResponse<java.util.ArrayList<Experiences>>
            {
                // The header is read inside call(), not when the Single is built, so it holds
                // whatever getAuthorizationHeader returns when the callable runs.
                val header = getAuthorizationHeader()
                return mIRemoteDataSource.getExperienceInfoList(pagingModel,timestampedTag,getHeaders(header))
            }
        })
    }
}
