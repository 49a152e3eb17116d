/*
 * Declares the profile screen's two operations, fetching the user's profile and logging out, each
 * taking a request tag and returning a Single of Status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.UserProfileRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.logout.LogoutRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IViewProfileUseCase : IBaseUseCase {
    fun getUserProfile(
        userProfileRequest: UserProfileRequest,
        tag: String
    ): Single<Status<User?>>

    fun logout(logoutRequest: LogoutRequest, tag: String): Single<Status<String?>>
}
