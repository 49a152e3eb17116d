/*
 * Base factory for saved-state view models; construction runs the subclass's injectDependencies
 * with the given context once, before any view model is created.
 */
package com.ixnonix.ihfeducation.ui.base

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.savedstate.SavedStateRegistryOwner

abstract class BaseViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    init {
        injectDependencies(context)
    }

    abstract fun injectDependencies(context: Context)
}
