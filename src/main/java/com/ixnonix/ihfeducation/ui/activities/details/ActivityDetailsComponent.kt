/*
 * Dagger subcomponent created through its Factory with no arguments. It supplies
 * ActivityDetailsViewModelFactory's dependencies through member injection.
 */
package com.ixnonix.ihfeducation.ui.activities.details

import dagger.Subcomponent

@Subcomponent
interface ActivityDetailsComponent {
    fun inject(mActivityDetailsViewModelFactory: ActivityDetailsViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ActivityDetailsComponent
    }
}
