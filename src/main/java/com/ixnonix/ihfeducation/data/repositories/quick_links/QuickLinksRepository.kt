/*
 * Fetches one page of quick links through the base class's callAPI. callAPI runs an anonymous
 * APICallable, which forwards the paging model and the tag it receives to the remote data source.
 */
package com.ixnonix.ihfeducation.data.repositories.quick_links

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import javax.inject.Inject

/**
 * An implementation of [com.ixnonix.ihfeducation.ui.base.BaseRepository] that implements [IQuickLinksRepository].
 * This class is responsible for holding the data repository.
 */
class QuickLinksRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mILocalDataSource: ILocalDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IQuickLinksRepository {



    /**
     * Uses callAPI rather than callAuthorizedAPI. The return type is inferred from the callable
     * and matches the interface's Single of a Status-wrapped PagingApiResponse.
     */
    override fun getQuickLinks(pagingModel: PagingModel,tag: String) =
        callAPI(tag, object : APICallable<PagingApiResponse<ArrayList<ItemQuickLink>>> {
            // getHeaders is called with no argument, so whatever default it has applies. The other
            // repositories here pass an explicit map instead.
            override fun call(timestampedTag: String) =
                mIRemoteDataSource.getQuickLinks(pagingModel, timestampedTag, getHeaders())
        })

}
