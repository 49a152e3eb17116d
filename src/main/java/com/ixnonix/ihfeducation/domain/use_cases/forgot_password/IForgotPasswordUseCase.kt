/*
 * Declares the password reset contract: a ResetPasswordRequest and a cancellation tag go in, and a
 * Single of Status with ForgetPasswordData comes out.
 */
package com.ixnonix.ihfeducation.domain.use_cases.forgot_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.ResetPasswordRequest
import com.ixnonix.ihfeducation.data.models.forget_password.ForgetPasswordData
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IForgotPasswordUseCase : IBaseUseCase {

    fun resetPassword(resetPasswordRequest:ResetPasswordRequest, tag: String)
            : Single<Status<ForgetPasswordData>>
}
