/*
 * Wires the connection utilities, remote source and preferences source into BaseRepository and
 * declares no members of its own. Every call it serves therefore comes from BaseRepository.
 */
package com.ixnonix.ihfeducation.data.repositories.news_filter

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import javax.inject.Inject

class NewsFilterRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(
    connectionUtils,
    mIRemoteDataSource,
    mIPreferencesDataSource
),
    INewsFilterRepository
