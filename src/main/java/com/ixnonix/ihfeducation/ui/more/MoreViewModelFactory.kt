/*
 * Builds MoreViewModel instances that carry a SavedStateHandle, using use cases taken from the
 * application's Dagger graph. injectDependencies fills both lateinit fields through the More
 * subcomponent, and create then passes them with the handle into the view model. If create runs
 * before injection, Kotlin throws UninitializedPropertyAccessException.
 */
package com.ixnonix.ihfeducation.ui.more

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase
import com.ixnonix.ihfeducation.domain.use_cases.more.MoreUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class MoreViewModelFactory(context: Context, owner: SavedStateRegistryOwner) : BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mContentPageUseCase: ContentPagesUseCase

    @Inject
    lateinit var mMoreUseCase: MoreUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.moreComponent().create().inject(this)
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return MoreViewModel(mMoreUseCase, mContentPageUseCase, handle) as T
    }
}
