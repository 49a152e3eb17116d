/*
 * Implements the profile-screen operations on top of BaseRepository. The two network calls go
 * through callAuthorizedAPI, each with an anonymous APICallable. Saving the user and reading the
 * device token go straight to the preferences data source and return no Single. Each callable
 * takes the tag string the base class hands it and forwards that tag to the remote data source.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.view_profile

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.UserProfileRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.logout.LogoutRequest
import com.ixnonix.ihfeducation.data.models.view_profile.ViewProfileResponse
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource
import com.ixnonix.ihfeducation.retrofit.APICallable
import com.ixnonix.ihfeducation.ui.base.BaseRepository
import com.ixnonix.ihfeducation.utils.ConnectionUtils

import io.reactivex.Single

import javax.inject.Inject

class ViewProfileRepository @Inject constructor(
    private val connectionUtils: ConnectionUtils,
    private val mIRemoteDataSource: IRemoteDataSource,
    private val mIPreferencesDataSource: IPreferencesDataSource
) : BaseRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource),
    IViewProfileRepository {


    override fun getUserProfile(userProfileRequest: UserProfileRequest, tag: String): Single<Status<APIResponse<ViewProfileResponse>>> {
         return callAuthorizedAPI(tag,object : APICallable<APIResponse<ViewProfileResponse>> {
            override fun call(timestampedTag: String): APIResponse<ViewProfileResponse> {
                // Passes activitiesLimit, experiencesInfoLimit, coursesLimit and testsLimit in
                // that order, plus the tag. The headers are built from getAuthorizationHeader
                // inside call, so they are read each time call runs.
                return mIRemoteDataSource.getUserProfile(
                    userProfileRequest.activitiesLimit,
                    userProfileRequest.experiencesInfoLimit,
                    userProfileRequest.coursesLimit,
                    userProfileRequest.testsLimit,
                    timestampedTag,
                    headersMap = getHeaders(getAuthorizationHeader())
                )
            }

        })
    }

    /**
     * Delegates to saveUserCredentials, so what is kept from the User is decided by the
     * preferences source.
     */
    override fun saveUserData(user: User) {
        mIPreferencesDataSource.saveUserCredentials(user)
    }

    override fun logout(logoutRequest: LogoutRequest, tag: String): Single<Status<APIResponse<*>>> {

        // The authorization header is read once, when logout is invoked and before
        // callAuthorizedAPI receives the callable. Every run of call therefore sends this captured
        // value rather than a freshly read one.
        val headers = getAuthorizationHeader()
        return callAuthorizedAPI(tag, object : APICallable<APIResponse<*>> {
            override fun call(timestampedTag: String): APIResponse<*> {
                return mIRemoteDataSource.logout(logoutRequest, timestampedTag, getHeaders(headers))
            }
        })

    }

    /**
     * Read from preferences with no network call involved.
     */
    override fun getDeviceToken() = mIPreferencesDataSource.getDeviceToken()


}
