/*
 * Builds SplashViewModel instances for a saved-state owner: the Dagger splash subcomponent fills
 * both use-case fields, then create passes them with the SavedStateHandle into each new view
 * model.
 */
package com.ixnonix.ihfeducation.ui.splash

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.force_update.ForceUpdateUseCase
import com.ixnonix.ihfeducation.domain.use_cases.splash.SplashUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class SplashViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    /**
     * Both lateinit use cases stay unset until injectDependencies runs, and reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSplashUseCase: SplashUseCase

    @Inject
    lateinit var mForceUpdateUseCase: ForceUpdateUseCase

    /**
     * Casts the application context to IhfEducationApplication to reach the app-wide graph, so any
     * other Application type fails here.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.splashComponent()
            .create().inject(this)
    }


    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not read, so every request yields a SplashViewModel.
        return SplashViewModel(
            mSplashUseCase,
            mForceUpdateUseCase,
            handle

        ) as T
    }
}
