/*
 * Contract for requesting a password reset, with a result whose payload type is left open.
 */
package com.ixnonix.ihfeducation.data.repositories.forgot_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IForgotPasswordRepository: IBaseRepository {


    /**
     * The parameter order here (tag first) is the reverse of the other repositories' methods, so
     * keep it in mind when calling.
     */
    fun resetPassword(tag: String, resetPasswordRequest: ResetPasswordRequest):Single<Status<APIResponse<*>>>

}
