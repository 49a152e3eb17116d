/*
 * Dagger subcomponent, built by a no-argument factory, that injects dependencies into
 * GenderViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender

import dagger.Subcomponent

@Subcomponent
interface GenderComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): GenderComponent
    }

    fun inject(genderViewModel: GenderViewModelFactory)
}
