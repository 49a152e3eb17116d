/*
 * Contract for reading the signed-in user's stored state and device token, and for clearing the
 * stored user data.
 */
package com.ixnonix.ihfeducation.data.repositories.user

import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IUserRepository : IBaseRepository {
    fun isUserLoggedIn(): Boolean
    fun getDeviceToken(): String
    fun getLoggedUserData(): User?
    fun clearUserData()
}
