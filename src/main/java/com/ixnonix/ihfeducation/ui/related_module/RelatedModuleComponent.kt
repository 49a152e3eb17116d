/*
 * Dagger subcomponent whose factory builds a component that injects dependencies into a
 * RelatedModuleViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.related_module

import dagger.Subcomponent

@Subcomponent
interface RelatedModuleComponent {

    fun inject(mRelatedModuleViewModelFactory: RelatedModuleViewModelFactory)

    @Subcomponent.Factory
    interface Factory {

        fun create(): RelatedModuleComponent
    }
}
