/*
 * Creates RuleChapterViewModel with its dependencies. injectDependencies fills the use case and
 * Gson fields from the application's rule-chapters component, and create passes them to the view
 * model together with the section data, the deep-link string and the saved state handle.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.google.gson.Gson
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleChaptersData
import com.ixnonix.ihfeducation.domain.use_cases.rule_chapter.RuleChapterUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class RuleChapterViewModelFactory(
    private val mRuleChaptersData: RuleChaptersData? = null,
    private val mRuleChaptersDeepLinkDataString: String? = null,
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mRuleModuleUseCase: RuleChapterUseCase

    @Inject
    lateinit var mGson: Gson

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.ruleChaptersComponent().create().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast is unchecked: a RuleChapterViewModel is returned whatever modelClass asks for,
        // and both lateinit fields must already be injected or this throws.
        return RuleChapterViewModel(mRuleModuleUseCase, mRuleChaptersData, mRuleChaptersDeepLinkDataString, mGson, handle) as T
    }
}
