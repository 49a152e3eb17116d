/*
 * Fetches a paged list of rule-module chapter details from the remote data source and returns it
 * as an RxJava Single of Status. getRuleModules wraps the remote request in an APICallable and
 * hands it to the inherited callAPI with the caller's tag, so the request runs only when callAPI
 * invokes call. Headers come from the inherited getHeaders and are read inside call, at request
 * time.
 */
package com.ixnonix.ihfeducation.data.repositories.rule_module

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import javax.inject.Inject

class RuleModuleRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mILocalDataSource: ILocalDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IRuleModuleRepository {

    override fun getRuleModules(
        ruleModuleRequest: RuleModuleRequest,
        tag: String
    ): Single<Status<PagingApiResponse<ChapterDetails>>> {
        return callAPI(tag, object : APICallable<PagingApiResponse<ChapterDetails>> {
            // The inner tag parameter shadows the outer one, so the remote call receives whatever
            // tag callAPI passes to call, not the caller's tag directly.
            override fun call(tag: String): PagingApiResponse<ChapterDetails> {
                val mHeaders = getHeaders()
                return mIRemoteDataSource.getRuleModules(
                    ruleModuleRequest,
                    tag,
                    mHeaders
                )
            }
        })
    }
}
