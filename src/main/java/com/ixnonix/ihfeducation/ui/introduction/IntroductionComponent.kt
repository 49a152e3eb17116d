/*
 * Dagger subcomponent whose factory-built instance fills the @Inject fields of an
 * IntroductionViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.introduction

import dagger.Subcomponent

@Subcomponent
interface IntroductionComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): IntroductionComponent
    }

    fun inject(introductionViewModelFactory: IntroductionViewModelFactory)
}
