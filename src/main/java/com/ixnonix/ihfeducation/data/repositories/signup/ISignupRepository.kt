package com.ixnonix.ihfeducation.data.repositories.signup

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

import io.reactivex.Single

/**
 * Registration repository. The outcome comes back as a Status around a plain APIResponse.
 */
interface ISignupRepository : IBaseRepository {
    /** Function to perform Signup request
     * @return whether signup is successfully or not
     */
    fun singUp(tag: String, registerRequest: RegisterRequest): Single<Status<APIResponse<Any>>>
}
