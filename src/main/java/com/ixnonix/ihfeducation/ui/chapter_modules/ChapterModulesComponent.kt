/*
 * Dagger subcomponent whose factory builds a component that injects dependencies into a
 * ChapterModulesViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules

import dagger.Subcomponent

@Subcomponent
interface ChapterModulesComponent {
    fun inject(mChapterModulesViewModelFactory: ChapterModulesViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ChapterModulesComponent
    }
}
