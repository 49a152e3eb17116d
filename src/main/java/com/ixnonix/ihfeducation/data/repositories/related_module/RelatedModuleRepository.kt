/*
 * Fetches related modules from the remote source through the inherited callAPI helper.
 * getRelatedModules wraps the remote call in an APICallable, and callAPI runs it and supplies the
 * timestamped tag. The Single that callAPI returns is passed back to the caller unchanged. Headers
 * come from the inherited no-argument getHeaders, evaluated inside call each time it runs.
 */
package com.ixnonix.ihfeducation.data.repositories.related_module

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.relatedmodules.RelatedModulesRequest
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

/**
 * Dependencies are supplied by injection. The connection utils, remote source and preferences
 * source also go to BaseRepository, which provides callAPI and getHeaders.
 */
class RelatedModuleRepository @Inject constructor(private val connectionUtils: ConnectionUtils
                                                  , private val mIRemoteDataSource: IRemoteDataSource
                                                  , private val mILocalDataSource: ILocalDataSource
                                                  , private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource,mIPreferencesDataSource), IRelatedModuleRepository {

    override fun getRelatedModules(relatedModulesRequest: RelatedModulesRequest, tag: String): Single<Status<PagingApiResponse<ArrayList<ItemModule>>>> {
        // The request object is captured by the anonymous APICallable, so it is the same instance
        // whenever callAPI invokes call.
        return callAPI(tag, object : APICallable<PagingApiResponse<ArrayList<ItemModule>>> {
            override fun call(timestampedTag: String): PagingApiResponse<ArrayList<ItemModule>> {
                val map :Map<String,String> = getHeaders()
                // The timestamped tag is sent, so cancelAPI can find the call.
                return mIRemoteDataSource.getRelatedModules(relatedModulesRequest,timestampedTag,map)
            }
        })
    }
}
