/*
 * Builds ActivitiesListingViewModel with its SavedStateHandle, passing in the listing and manage
 * use cases that the application's Dagger component injects into this factory. injectDependencies
 * fills both lateinit fields and create reads them, so injection must run before any create call.
 * Otherwise reading an uninitialized property throws.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing.ActivitiesListingUseCase
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ActivitiesListingViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {
    @Inject
    lateinit var mActivitiesListingUseCase: ActivitiesListingUseCase

    @Inject
    lateinit var mManageActivityUseCase: ManageActivitiesUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .activitiesListingComponent()
            .create().inject(this)
    }

    /**
     * The cast is unchecked: whatever class is requested, this view model is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return ActivitiesListingViewModel(
            mActivitiesListingUseCase,
            mManageActivityUseCase,
            handle
        ) as T
    }
}
