/*
 * Declares access to the stored user: read it as a Status or as a nullable User, clear it, or
 * check for a session.
 */
package com.ixnonix.ihfeducation.domain.use_cases.user

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

interface IUserUseCase : IBaseUseCase {

    fun getUserDataStatus(): Status<User>

    fun getLoggedUserData(): User?

    fun clearUserData()

    fun isUserLoggedIn(): Boolean
}
