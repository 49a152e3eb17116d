/*
 * Builds ChangePasswordViewModel instances with the saved-state handle. It supplies three use
 * cases that injectDependencies fills from the application's change-password component.
 */
package com.ixnonix.ihfeducation.ui.change_password

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.change_password.ChangePasswordUseCase
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ChangePasswordViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {

    /**
     * These are lateinit fields, so create throws if it runs before injectDependencies has filled
     * them.
     */
    @Inject
    lateinit var mChangePasswordUseCase: ChangePasswordUseCase

    @Inject
    lateinit var mLoginUseCase: LoginUseCase

    @Inject
    lateinit var mUserUseCase: UserUseCase


    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication)
            .appComponent.changePasswordComponent().create().inject(this)
    }

    /**
     * Each call builds a new view model. The cast is unchecked, so a modelClass other than
     * ChangePasswordViewModel fails only where the result is used.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST") return ChangePasswordViewModel(
            mChangePasswordUseCase, mLoginUseCase, mUserUseCase, handle
        ) as T
    }
}
