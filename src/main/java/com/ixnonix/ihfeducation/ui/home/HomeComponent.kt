/*
 * Dagger subcomponent, created through its nested factory, that injects HomeViewModelFactory's
 * fields.
 */
package com.ixnonix.ihfeducation.ui.home

import dagger.Subcomponent

@Subcomponent
interface HomeComponent {

    fun inject(mHomeViewModelFactory: HomeViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): HomeComponent
    }
}
