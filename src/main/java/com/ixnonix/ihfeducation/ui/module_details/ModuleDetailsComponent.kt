/*
 * Dagger subcomponent that only injects ModuleDetailsViewModelFactory and is built through its
 * no-argument Factory.
 */
package com.ixnonix.ihfeducation.ui.module_details

import dagger.Subcomponent

@Subcomponent
interface ModuleDetailsComponent {

    fun inject(mModuleDetailsViewModelFactory: ModuleDetailsViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ModuleDetailsComponent
    }
}
