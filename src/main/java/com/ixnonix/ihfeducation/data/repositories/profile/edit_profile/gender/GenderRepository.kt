/*
 * Serves gender choices from the local data source, while handing the connection, remote and
 * preferences dependencies to BaseRepository.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.gender

import com.ixnonix.ihfeducation.data.local.ILocalDataSource
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils
import javax.inject.Inject

class GenderRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mILocalDataSource: ILocalDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(
    connectionUtils,
    mIRemoteDataSource,
    mIPreferencesDataSource
),
    IGenderRepository {

    /**
     * Returns the local source's list directly, with no network call or connection check. Its
     * contents and order are whatever that source provides.
     */
    override fun getGendersList(): ArrayList<Gender> {
        return mILocalDataSource.getGenders()
    }
}
