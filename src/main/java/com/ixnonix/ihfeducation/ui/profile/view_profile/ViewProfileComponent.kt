/*
 * Dagger subcomponent made through its no-argument Factory. It injects dependencies into a
 * ViewProfileViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile

import dagger.Subcomponent

@Subcomponent
interface ViewProfileComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): ViewProfileComponent
    }

    fun inject(mViewProfileViewModelFactory: ViewProfileViewModelFactory)
}
