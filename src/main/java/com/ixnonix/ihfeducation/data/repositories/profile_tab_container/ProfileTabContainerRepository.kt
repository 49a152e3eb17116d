/*
 * Gives the profile tab container an injectable BaseRepository. The class declares no members of
 * its own, so everything it offers comes from BaseRepository and the three collaborators it passes
 * to the base constructor.
 */
package com.ixnonix.ihfeducation.data.repositories.profile_tab_container

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import javax.inject.Inject

class ProfileTabContainerRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IProfileTabContainerRepository
