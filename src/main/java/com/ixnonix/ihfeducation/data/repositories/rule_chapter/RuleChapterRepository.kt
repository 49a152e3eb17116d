/*
 * Fetches rule chapters from the remote source using the same pattern as the related-module
 * repository. The remote call is wrapped in an APICallable and handed to the inherited callAPI
 * with the caller's tag, and the resulting Single is returned as is.
 */
package com.ixnonix.ihfeducation.data.repositories.rule_chapter

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

class RuleChapterRepository  @Inject constructor(private val connectionUtils: ConnectionUtils
                                                 , private val mIRemoteDataSource: IRemoteDataSource
                                                 , private val mILocalDataSource: ILocalDataSource
                                                 , private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource,mIPreferencesDataSource), IRuleChapterRepository {

    override fun getRuleChapters(ruleChapterRequest: RuleChapterRequest, tag: String): Single<Status<PagingApiResponse<ArrayList<ItemRule>>>> {
        return callAPI(tag, object : APICallable<PagingApiResponse<ArrayList<ItemRule>>> {
            override fun call(timestampedTag: String): PagingApiResponse<ArrayList<ItemRule>> {
                // Headers are built inside call, so they reflect what getHeaders returns when
                // callAPI runs the call, not when getRuleChapters was invoked.
                val map :Map<String,String> = getHeaders()
                // The timestamped tag supplied by callAPI is sent, not the raw tag the caller
                // passed in.
                return mIRemoteDataSource.getRuleChapters(ruleChapterRequest,timestampedTag,map)
            }
        })
    }
}
