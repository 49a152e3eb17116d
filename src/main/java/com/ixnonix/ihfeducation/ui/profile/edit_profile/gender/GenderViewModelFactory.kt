/*
 * Builds a GenderViewModel from the GenderData supplied by navigation and a GenderUseCase filled
 * in from the application's gender component. create reads the lateinit mGenderUseCase, so
 * injectDependencies must run first. Otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.GenderData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender.GenderUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class GenderViewModelFactory(
    context: Context,
    private val mGenderData: GenderData,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mGenderUseCase: GenderUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.genderComponent()
            .create().inject(this)
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // modelClass is ignored, so a GenderViewModel is returned whatever class is requested,
        // through an unchecked cast.
        return GenderViewModel(mGenderUseCase, mGenderData, handle) as T
    }
}
