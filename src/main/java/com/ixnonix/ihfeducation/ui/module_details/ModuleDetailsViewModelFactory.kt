/*
 * Builds ModuleDetailsViewModel from the use case and Gson, both injected through the
 * application's module details component. It passes along the navigation data, the deep-link
 * string and the saved-state handle it is given. create reads the injected lateinit fields, so
 * injectDependencies must have run before it.
 */
package com.ixnonix.ihfeducation.ui.module_details

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.google.gson.Gson
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.domain.use_cases.module_details.ModuleDetailsUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ModuleDetailsViewModelFactory constructor(
    context: Context,
    private val moduleDetailsData: ModuleDetailsData?,
    private val mModuleDetailsDeepLinkDataString: String?,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    /**
     * Filled by inject(this) in injectDependencies, and reading it earlier throws.
     */
    @Inject
    lateinit var mModuleDetailsUseCase: ModuleDetailsUseCase
    @Inject
    lateinit var mGson: Gson

    /**
     * Assumes the application context is an IhfEducationApplication, and the cast fails otherwise.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .moduleDetailsComponent()
            .create().inject(this)
    }

    /**
     * The key and modelClass are ignored, so the result is always a ModuleDetailsViewModel cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        ModuleDetailsViewModel(
            mModuleDetailsUseCase,
            moduleDetailsData,
            mModuleDetailsDeepLinkDataString,
            mGson,
            handle
        ) as T
}
