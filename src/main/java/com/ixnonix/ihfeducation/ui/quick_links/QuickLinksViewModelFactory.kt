/*
 * Supplies QuickLinksViewModel instances. injectDependencies fills mQuickLinksUseCase from the
 * application's Dagger graph through the quick-links subcomponent, and create hands that use case
 * and the SavedStateHandle to a new view model.
 */
package com.ixnonix.ihfeducation.ui.quick_links

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.quick_links.QuickLinksUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class QuickLinksViewModelFactory internal constructor(
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {


    @Inject
    lateinit var mQuickLinksUseCase: QuickLinksUseCase


    /**
     * The application context must be an IhfEducationApplication, or this cast throws
     * ClassCastException.
     */
    override fun injectDependencies(context: Context) =
        (context.applicationContext as IhfEducationApplication).appComponent.quickLinksComponent().create().inject(this)


    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not consulted, and reading mQuickLinksUseCase before injection
        // throws because it is lateinit.
        return QuickLinksViewModel(
            mQuickLinksUseCase,
            handle
        ) as T
    }

}
