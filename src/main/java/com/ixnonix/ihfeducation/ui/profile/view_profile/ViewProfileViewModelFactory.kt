/*
 * Builds ViewProfileViewModel instances from a Dagger-injected ViewProfileUseCase and the
 * SavedStateHandle given to create. injectDependencies gets the profile subcomponent from the
 * application's appComponent and injects this factory.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile.ViewProfileUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ViewProfileViewModelFactory(context: Context,owner: SavedStateRegistryOwner) : BaseViewModelFactory(context,owner) {


    // dagger use cases injection
    @Inject
    lateinit var mViewProfileUseCase: ViewProfileUseCase

    /* injectDependencies
   * will setup all used dI
   * provided by dagger*/
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication)
            .appComponent
            .viewProfileComponent()
            .create()
            .inject(this)
    }

    /**
     * mViewProfileUseCase is lateinit, so create must run after injectDependencies or it throws;
     * key and modelClass are not consulted.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return ViewProfileViewModel(mViewProfileUseCase,handle) as T
    }
}
