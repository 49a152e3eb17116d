/*
 * Declares the profile-screen data operations: fetching the user profile, logging out, storing the
 * user locally and reading the device token.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.view_profile

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.UserProfileRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.logout.LogoutRequest
import com.ixnonix.ihfeducation.data.models.view_profile.ViewProfileResponse
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

/**
 * An interface which extends [com.ixnonix.ihfeducation.ui.base.IBaseRepository].
 * This class is responsible for holding the data repository.
 */
interface IViewProfileRepository : IBaseRepository {

    /**
     * The request's four limit values are forwarded to the remote call along with the tag.
     */
    fun getUserProfile(userProfileRequest: UserProfileRequest, tag: String): Single<Status<APIResponse<ViewProfileResponse>>>

    /**
     * The star projection means callers receive the response without a typed payload.
     */
    fun logout(logoutRequest: LogoutRequest, tag: String): Single<Status<APIResponse<*>>>

    /**
     * Synchronous, with no Single, unlike the two network operations.
     */
    fun saveUserData(user: User)

    fun getDeviceToken(): String

}
