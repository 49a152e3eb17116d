/*
 * Exposes the stored user through the repository. Only getUserDataStatus adds logic: it wraps the
 * nullable user in Success or NoData. The other methods pass straight through to the repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.user

import android.content.Context

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import javax.inject.Inject

class UserUseCase @Inject constructor(private val mContext: Context, private val mUserRepository: UserRepository) :
    BaseUseCase(mUserRepository), IUserUseCase {

    /*----------------------------------------------
            Session Handling Functions
-----------------------------------------------*/

    override fun getUserDataStatus(): Status<User> {
        val user = getLoggedUserData()
        // A missing user maps to NoData with a NoDataError, not to Error, so callers can tell an
        // empty session apart from a failure.
        return if (user == null) {
            Status.NoData(errorModel = ErrorModel.NoDataError())
        } else {
            Status.Success(user)
        }
    }

    override fun getLoggedUserData(): User? {
        return mUserRepository.getLoggedUserData()
    }

    override fun clearUserData() {
        // The repository call returns Unit, so returning it changes nothing for callers.
        return mUserRepository.clearUserData()
    }

    override fun isUserLoggedIn(): Boolean {
        return mUserRepository.isUserLoggedIn()
    }
}
