/*
 * Creates ManageExperienceViewModel instances from the navigation data and a Dagger-injected use
 * case. injectDependencies fills mManageExperienceUseCase from the application's component and
 * create reads it, so injection must happen before create.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class ManageExperienceViewModelFactory
    (context: Context, private val manageExperienceData: ManageExperienceData, owner: SavedStateRegistryOwner) : BaseViewModelFactory(context, owner) {

    // Lateinit: reading it in create before injectDependencies has run throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mManageExperienceUseCase: ManageExperienceUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.manageExperienceComponent()
            .create().inject(this)
    }

    // Key and modelClass are not checked; a ManageExperienceViewModel is built every time and cast
    // unchecked to T.
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return ManageExperienceViewModel(mManageExperienceUseCase, manageExperienceData, handle) as T
    }
}
