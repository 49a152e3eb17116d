/*
 * Implements IMoreRepository by passing the connection utilities, remote source and preferences
 * source to BaseRepository. It keeps the local data source for itself, and that source alone
 * serves the list.
 */
package com.ixnonix.ihfeducation.data.repositories.more

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import javax.inject.Inject

class MoreRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource,
    private val mILocalDataSource: ILocalDataSource
) : BaseRepository(
    connectionUtils,
    mIRemoteDataSource,
    mIPreferencesDataSource
),
    IMoreRepository {


    /**
     * Reads straight from the local data source, with no network call and no connection check. It
     * returns whatever list that source builds, empty or not.
     */
    override fun getMoreList(): ArrayList<MoreItem> {
        return mILocalDataSource.getMoreList()
    }

}
