/*
 * Builds ProfileTabContainerViewModel instances for the base factory. injectDependencies fills the
 * two lateinit use-case fields from the application's Dagger graph through the profile tab
 * container subcomponent. create then passes them, together with the SavedStateHandle, to a new
 * view model, so injection must have happened before create runs.
 */
package com.ixnonix.ihfeducation.ui.profile_tab_container

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container.ProfileTabContainerUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ProfileTabContainerViewModelFactory internal constructor(
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    /**
     * The application context must be an IhfEducationApplication, or this cast throws
     * ClassCastException.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .profileTabContainerComponent()
            .create()
            .inject(this)
    }

    @Inject
    lateinit var mLoggedInUseCase: UserUseCase

    @Inject
    lateinit var mProfileTabContainerUseCase: ProfileTabContainerUseCase

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not consulted, and reading either lateinit field before injection
        // throws UninitializedPropertyAccessException.
        return ProfileTabContainerViewModel(
            mProfileTabContainerUseCase,
            mLoggedInUseCase,
            handle
        ) as T
    }
}
