/*
 * Dagger subcomponent, built through its no-argument factory, that injects fields into
 * QuickLinksViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.quick_links

import dagger.Subcomponent

@Subcomponent
interface QuickLinksComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): QuickLinksComponent
    }

    fun inject(mQuickLinksViewModelFactory: QuickLinksViewModelFactory)

}
