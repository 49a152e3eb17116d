/*
 * Builds ListCountriesViewModel instances, handing each the injected use case, the navigation data
 * given to this factory and the SavedStateHandle passed to create.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.CountriesListData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries.ListCountriesUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class ListCountriesViewModelFactory(
    context: Context,
    private val mCountriesListData: CountriesListData,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(
    context, owner
) {

    @Inject
    lateinit var mListCountriesUseCase: ListCountriesUseCase

    /**
     * Gets the list-countries subcomponent from the application's app component, so the context's
     * application must be IhfEducationApplication or the cast throws.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .listCountriesComponent().create().inject(this)
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Injection must already have run, or reading the lateinit use case throws
        // UninitializedPropertyAccessException.
        return ListCountriesViewModel(mListCountriesUseCase, mCountriesListData, handle) as T
    }
}
