/*
 * Builds ChapterModulesViewModel for a SavedStateRegistryOwner, passing it the chapter navigation
 * data given to the factory. injectDependencies fills mRuleModuleUseCase from the chapter-modules
 * Dagger subcomponent of IhfEducationApplication's appComponent, so the context's application must
 * be that class.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChapterModulesData
import com.ixnonix.ihfeducation.domain.use_cases.rule_module.RuleModuleUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class ChapterModulesViewModelFactory(context: Context, owner: SavedStateRegistryOwner, var chapterModulesData:ChapterModulesData?) :
    BaseViewModelFactory(context, owner) {

    /**
     * Must be injected before create runs; reading it uninjected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mRuleModuleUseCase: RuleModuleUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.chapterModulesComponent().create().inject(this)
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Always builds ChapterModulesViewModel; the unchecked cast succeeds only when modelClass
        // is that class or a supertype.
        return ChapterModulesViewModel(mRuleModuleUseCase,chapterModulesData, handle) as T
    }
}
