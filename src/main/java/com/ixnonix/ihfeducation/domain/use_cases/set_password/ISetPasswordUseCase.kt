/*
 * Declares the set-password operation: it takes a SetPasswordRequest and a tag and yields a Single
 * emitting a StringModel wrapped in a Status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.set_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.set_password.SetPasswordRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface ISetPasswordUseCase : IBaseUseCase {

    fun setPassword(setPasswordRequest: SetPasswordRequest, tag: String): Single<Status<StringModel>>
}
