/*
 * Dagger subcomponent, built through its nested Factory, whose inject call fills the fields of a
 * given RuleChapterViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

import dagger.Subcomponent

/**
 * Dagger subcomponent that injects RuleChapterViewModelFactory
 */
@Subcomponent
interface RuleChapterComponent {

    fun inject(RuleChapterViewModelFactory: RuleChapterViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): RuleChapterComponent
    }
}
