package com.ixnonix.ihfeducation.data.repositories.splash

import com.ixnonix.ihfeducation.ui.base.IBaseRepository

/**
 * Returns a plain Boolean rather than a Single, so it answers synchronously.
 */
interface ISplashRepository : IBaseRepository {
    /**
     * this function return false if the user is not logged in yet
     */
    fun isUserLoggedIn(): Boolean
}
