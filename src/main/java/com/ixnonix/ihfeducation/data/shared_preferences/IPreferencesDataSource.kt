/*
 * Contract for keeping session data on the device: the user token, the login request, the user
 * record and the device token, plus a logged-in check.
 */
package com.ixnonix.ihfeducation.data.shared_preferences

import com.ixnonix.ihfeducation.data.models.dto.LoginRequest
import com.ixnonix.ihfeducation.data.models.loginresponse.User

interface IPreferencesDataSource {
    fun saveUserToken(token: String?)
    fun saveUserCredentials(user: User?)
    fun getUserToken(): String
    fun isUserLoggedIn(): Boolean
    fun saveUserRequest(loginRequest: LoginRequest?)
    fun getUserRequest(): LoginRequest?
    fun getUserData(): User?
    fun setDeviceToken(token: String?)
    fun getDeviceToken(): String
}
