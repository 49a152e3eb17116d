/*
 * Declares the password-change contract: a tagged request that yields a Status of StringModel,
 * plus access to the user's LoginRequest.
 */
package com.ixnonix.ihfeducation.domain.use_cases.change_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordRequest
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IChangePasswordUseCase : IBaseUseCase {
    fun changePassword(
        changePasswordRequest: ChangePasswordRequest,
        tag: String
    ): Single<Status<StringModel>>

    /**
     * May return null, so callers must check before use.
     */
    fun getUserLoginRequest(): LoginRequest?
}
