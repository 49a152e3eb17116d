/*
 * Declares a Dagger subcomponent, built through its no-argument Factory, that injects dependencies
 * into a ManageExperienceViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience

import dagger.Subcomponent

@Subcomponent
interface ManageExperienceComponent {

    fun inject(mManageExperienceViewModelFactory: ManageExperienceViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ManageExperienceComponent
    }
}
