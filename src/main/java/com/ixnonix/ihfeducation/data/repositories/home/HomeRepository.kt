/*
 * Fetches the home rules from the remote source for a caller-supplied tag, routing the request
 * through the callAPI helper inherited from BaseRepository so the result comes back as a Single of
 * Status-wrapped APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.home

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import io.reactivex.Single
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IHomeRepository {
    /**
     * The remote fetch sits inside the APICallable, so it runs only when callAPI invokes call; the
     * tag callAPI hands to call, not the original tag, goes to the data source with the base class
     * headers.
     */
    override fun getHomeRules(tag: String): Single<Status<APIResponse<HomeRuleResponse>>> {
       return callAPI(
           tag,object:APICallable<APIResponse<HomeRuleResponse>>{
               override fun call(timestampedTag: String): APIResponse<HomeRuleResponse> {
                   return mIRemoteDataSource.getHomeRules(timestampedTag,getHeaders())
               }
           }
       )
    }

}
