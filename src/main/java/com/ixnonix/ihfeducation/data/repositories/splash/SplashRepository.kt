/*
 * Answers whether a user is logged in by reading the flag kept in the preferences data source.
 * There is no network call and no Single wrapping, so the answer comes back synchronously to the
 * caller.
 */
package com.ixnonix.ihfeducation.data.repositories.splash

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import javax.inject.Inject

class SplashRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    ISplashRepository {
    /**
     * Delegates directly, so the result reflects whatever the preferences source currently stores.
     */
    override fun isUserLoggedIn(): Boolean = mIPreferencesDataSource.isUserLoggedIn()
}
