/*
 * Dagger subcomponent built through its factory; inject fills the injected members of
 * RuleModuleViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.rule_module

import dagger.Subcomponent

@Subcomponent
interface RuleModuleComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): RuleModuleComponent
    }

    fun inject(mRuleModuleViewModelFactory: RuleModuleViewModelFactory)
}
