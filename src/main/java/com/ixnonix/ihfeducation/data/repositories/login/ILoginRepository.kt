/*
 * Declares the login contract: one tagged network login from a UserLoginRequest, returning a
 * Single of Status-wrapped APIResponse, plus three setters that persist the user, the token and
 * the LoginRequest.
 */
package com.ixnonix.ihfeducation.data.repositories.login

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.dto.UserLoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface ILoginRepository : IBaseRepository {
    fun performLoginWithUsernameAndPassword(
        tag: String,
        userLoginRequest: UserLoginRequest
    ): Single<Status<APIResponse<LoginResponse>>>

    /**
     * Each save method accepts null, so callers need not check a value before handing it over.
     */
    fun saveUserData(userData : User?)
    fun saveUserToken(token : String?)
    fun saveUserLoginRequest(loginRequest: LoginRequest?)
}
