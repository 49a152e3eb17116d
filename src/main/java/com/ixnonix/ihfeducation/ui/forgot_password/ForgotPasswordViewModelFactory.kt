/*
 * Builds ForgotPasswordViewModel for the base factory, which supplies the SavedStateHandle. The
 * use case field is filled by injectDependencies through the application's forgot-password
 * component. create reads that lateinit field, so injection must happen before create, or the
 * access throws.
 */
package com.ixnonix.ihfeducation.ui.forgot_password

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.forgot_password.ForgotPasswordUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ForgotPasswordViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(
    context,
    owner
) {
//region Variables
    @Inject
    lateinit var mForgotPasswordUseCase: ForgotPasswordUseCase

//end Variables


    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The result is cast to T whatever modelClass asks for, so this factory only serves
        // ForgotPasswordViewModel.
        return ForgotPasswordViewModel(
            mForgotPasswordUseCase,
            handle
        ) as T
    }
    /**
     * The cast requires the application context to be IhfEducationApplication; any other type
     * throws ClassCastException.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.forgotPasswordComponent().create().inject(this)
    }
}
