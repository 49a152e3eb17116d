/*
 * Supplies the list of feedback types from the local data source alone. No network call or Single
 * is involved, so the list comes back synchronously. The remote and preferences sources are only
 * passed up to BaseRepository.
 */
package com.ixnonix.ihfeducation.data.repositories.feedback_type

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import java.util.ArrayList
import javax.inject.Inject

class FeedbackTypeRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mILocalDataSource: ILocalDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource

) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IFeedbackTypeRepository
{
    // Returns the local source's list unchanged. An empty list from that source reaches callers as
    // is, and the call blocks for as long as the local read takes.
    override fun getFeedbackTypes(): ArrayList<FeedBackItem> {
        return mILocalDataSource.getFeedbackTypes()
    }
}
