/*
 * Declares the change-password contract: one network call returning a Single of Status, and a
 * direct accessor for the LoginRequest kept in preferences, which may be null.
 */
package com.ixnonix.ihfeducation.data.repositories.change_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IChangePasswordRepository : IBaseRepository {
    fun changePassword(changePasswordRequest: ChangePasswordRequest, tag:String):
            Single<Status<APIResponse<*>>>
    fun getUserLoginRequest(): LoginRequest?

}
