/*
 * Declares the session checks and the auto-login that replays a stored LoginRequest as a Single of
 * Status<LoginResponse>.
 */
package com.ixnonix.ihfeducation.domain.use_cases.splash

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface ISplashUseCase : IBaseUseCase {

    fun isUserLoggedIn(): Boolean
    fun getLoginRequest(): LoginRequest?
    fun autoLogin(): Single<Status<LoginResponse>>
}
