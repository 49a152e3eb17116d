/*
 * Dagger subcomponent, built by its no-argument factory, that fills the injected members of a
 * MyExperienceInfoViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info

import dagger.Subcomponent

@Subcomponent
interface MyExperienceInfoComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): MyExperienceInfoComponent
    }

    fun inject(mMyExperienceInfoViewModelFactory: MyExperienceInfoViewModelFactory)
}
