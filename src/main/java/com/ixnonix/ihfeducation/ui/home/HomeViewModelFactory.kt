/*
 * ViewModel factory for the home screen. injectDependencies has the home Dagger subcomponent fill
 * in the use cases and Gson, and create passes them, with the SavedStateHandle, to a new
 * HomeViewModel.
 */
package com.ixnonix.ihfeducation.ui.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.google.gson.Gson
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.home.HomeUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class HomeViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {

    /**
     * These lateinit fields must be injected before create runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mHomeUseCase: HomeUseCase

    @Inject
    lateinit var mUserUseCase: UserUseCase

    @Inject
    lateinit var mGson: Gson

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // The key and requested class are not checked, so a HomeViewModel is returned for any
        // request.
        return HomeViewModel(mHomeUseCase, mUserUseCase, mGson, handle) as T
    }

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .homeComponent()
            .create().inject(this)
    }

}
