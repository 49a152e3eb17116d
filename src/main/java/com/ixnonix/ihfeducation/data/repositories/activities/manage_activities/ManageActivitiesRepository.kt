/*
 * Sends a ManageActivitiesRequest to the remote source for an authorized user. manageActivities
 * builds an APICallable and gives it, with the caller's tag, to the inherited callAuthorizedAPI.
 * Only when that helper invokes call are the authorization headers read and manageUserActivities
 * sent with the timestamped tag the helper supplies.
 */
package com.ixnonix.ihfeducation.data.repositories.activities.manage_activities

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class ManageActivitiesRepository  @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
)
    : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IManageActivitiesRepository {

    override fun manageActivities(manaActivityRequest: ManageActivitiesRequest, tag: String): Single<Status<APIResponse<String>>>{
        // The type argument matches the callable's APIResponse<String>, so the result is
        // Single<Status<APIResponse<String>>>, as the interface declares.
        return callAuthorizedAPI<APIResponse<String>>(
            tag,
            object : APICallable<APIResponse<String>> {
                override fun call(timestampedTag: String): APIResponse<String> {
                    val headers = this@ManageActivitiesRepository.getAuthorizationHeader()
                    return mIRemoteDataSource.manageUserActivities(
                        manaActivityRequest,
                        timestampedTag,
                        getHeaders(headers)
                    )
                }
            }
        )
    }


}
