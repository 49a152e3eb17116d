/*
 * Implements IUserRepository by passing every call to the preferences data source. The connection
 * checker and the remote data source are taken only so they can be handed to BaseRepository.
 */
package com.ixnonix.ihfeducation.data.repositories.user

import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import javax.inject.Inject

class UserRepository @Inject constructor(private val connectionUtils: ConnectionUtils
                                         , private val mIRemoteDataSource: IRemoteDataSource
                                         , private val mIPreferencesDataSource: IPreferencesDataSource)
    : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource), IUserRepository {

    /**
     * Resets the token, the saved login request and the stored user, in that order. Later calls to
     * isUserLoggedIn and getLoggedUserData read the same preferences keys that these writes
     * change.
     */
    override fun clearUserData() {
        mIPreferencesDataSource.saveUserToken("")
        mIPreferencesDataSource.saveUserRequest(null)
        mIPreferencesDataSource.saveUserCredentials(null)
    }

    override fun isUserLoggedIn(): Boolean {
        return mIPreferencesDataSource.isUserLoggedIn()
    }

    override fun getLoggedUserData(): User? {
        return mIPreferencesDataSource.getUserData()
    }

    /**
     * Returns the plain-text device token, which clearUserData leaves untouched.
     */
    override fun getDeviceToken(): String {
        return mIPreferencesDataSource.getDeviceToken()
    }
}
