/*
 * Builds RelatedModuleViewModel instances from the navigation data given to the factory and a use
 * case injected from the application's component graph. injectDependencies must run before create,
 * because create reads the lateinit use case.
 */
package com.ixnonix.ihfeducation.ui.related_module

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import com.ixnonix.ihfeducation.domain.use_cases.related_module.RelatedModuleUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class RelatedModuleViewModelFactory(
    private val mRelatedModulesData: RelatedModulesData?,
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {
    /**
     * Filled by injectDependencies; reading it before injection throws.
     */
    @Inject
    lateinit var mRelatedModuleUseCase: RelatedModuleUseCase

    override fun injectDependencies(context: Context) {
        ((context.applicationContext) as IhfEducationApplication).appComponent.relatedModuleComponent().create().inject(this)
    }

    /**
     * key is not used; the unchecked cast only holds when modelClass is RelatedModuleViewModel or
     * a supertype.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return RelatedModuleViewModel(
            mRelatedModulesData,
            mRelatedModuleUseCase,
            handle) as T
    }


}
