/*
 * Creates RuleModuleViewModel instances bound to a SavedStateHandle. Its Gson and use case fields
 * are filled from the application's rule-module Dagger component before being handed to the
 * ViewModel.
 */
package com.ixnonix.ihfeducation.ui.rule_module

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.google.gson.Gson
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import com.ixnonix.ihfeducation.domain.use_cases.rule_module.RuleModuleUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class RuleModuleViewModelFactory(
        private val mRuleModuleData: RuleModuleData?,
        private val mRuleModuleDeepLinkDataString: String?,
        context: Context,
        owner: SavedStateRegistryOwner,
) : BaseViewModelFactory(context, owner) {

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mRuleModuleUseCase: RuleModuleUseCase

    /**
     * Both lateinit fields are read in create, so this injection must run first; otherwise reading
     * them throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication)
                .appComponent
                .ruleModuleComponent()
                .create()
                .inject(this)
    }

    /**
     * modelClass is not consulted. The result is always a RuleModuleViewModel, cast to T without a
     * check.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return RuleModuleViewModel(
                mRuleModuleUseCase,
                mRuleModuleData,
                mRuleModuleDeepLinkDataString,
                mGson,
                handle
        ) as T
    }
}
