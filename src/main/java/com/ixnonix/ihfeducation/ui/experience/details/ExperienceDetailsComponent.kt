package com.ixnonix.ihfeducation.ui.experience.details

import dagger.Subcomponent

/**
 * Subcomponent of AppComponent
 * use this for setting up ExperienceDetailsComponent Dagger 2
 */
@Subcomponent
interface ExperienceDetailsComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): ExperienceDetailsComponent
    }

    fun inject(experienceDetailsViewModelFactory: ExperienceDetailsViewModelFactory)
}
