/*
 * Dagger subcomponent, built through its Factory, that injects dependencies into
 * ActivitiesListingViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing

import dagger.Subcomponent

@Subcomponent
interface ActivitiesListingComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): ActivitiesListingComponent
    }

    fun inject(mActivitiesListingViewModelFactory: ActivitiesListingViewModelFactory)
}
