/*
 * Builds IntroductionViewModel for the introduction fragment. injectDependencies fills
 * mIntroductionUseCase from the application's Dagger graph, and create then passes that use case
 * and the saved-state handle to the view model. create reads a lateinit field, so injection must
 * happen first.
 */
package com.ixnonix.ihfeducation.ui.introduction

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.introduction.IntroductionUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

/** View model factory that creates [IntroductionViewModel] with an injected use case.*/
class IntroductionViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {
    @Inject
    lateinit var mIntroductionUseCase: IntroductionUseCase

    /**
     * Throws ClassCastException if the application object is not an IhfEducationApplication.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.introductionComponent()
            .create().inject(this)
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Ignores key and modelClass; the cast to T is unchecked, so a request for any other class
        // fails where the caller uses the result.
        return IntroductionViewModel(mIntroductionUseCase, handle) as T
    }

}
