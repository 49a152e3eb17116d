package com.ixnonix.ihfeducation.ui.base.refresh

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

/**
 * Builds the [RefreshViewModel] that the screens of one navigation graph share.
 */
class RefreshViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    /**
     * The application context must be an IhfEducationApplication, or this cast throws.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .refreshViewModelComponent().create().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return RefreshViewModel(handle) as T
    }
}
