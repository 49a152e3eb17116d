/*
 * Contract for logging in with a UserLoginRequest, returning a Single of Status that wraps the
 * LoginResponse; the caller's tag is passed along with the request.
 */
package com.ixnonix.ihfeducation.domain.use_cases.login

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase
import io.reactivex.Single

interface ILoginUseCase: IBaseUseCase{

    fun performLoginWithUsernameAndPassword(
        tag: String, userLoginRequest: UserLoginRequest
    ): Single<Status<LoginResponse>>
}
