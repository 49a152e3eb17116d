package com.ixnonix.ihfeducation.data.repositories.set_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

/**
 * Repository for setting a password. The outcome is a Status wrapping the generic APIResponse.
 */
interface ISetPasswordRepository : IBaseRepository {
    /**
     * Function to perform set password request
     * @return the status of the set password response
     */
    fun setPassword(
        setPasswordRequest: SetPasswordRequest,
        tag: String
    ): Single<Status<APIResponse<Any>>>
}
