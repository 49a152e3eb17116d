/*
 * Passes its connection utilities, remote source and preferences source to BaseRepository and adds
 * no members. It offers only what BaseRepository and the empty IChangeProfilePictureRepository
 * contract provide.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.change_profile_picture

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import javax.inject.Inject

class ChangeProfilePictureRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(
    connectionUtils,
    mIRemoteDataSource,
    mIPreferencesDataSource
),
    IChangeProfilePictureRepository
