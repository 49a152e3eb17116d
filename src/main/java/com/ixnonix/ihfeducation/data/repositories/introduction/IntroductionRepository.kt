/*
 * Gives the introduction screen a repository that declares no members of its own; all behaviour
 * comes from BaseRepository, built from the injected connection utilities, remote source and
 * preferences source.
 */
package com.ixnonix.ihfeducation.data.repositories.introduction

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import javax.inject.Inject

class IntroductionRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IIntroductionRepository {
}
