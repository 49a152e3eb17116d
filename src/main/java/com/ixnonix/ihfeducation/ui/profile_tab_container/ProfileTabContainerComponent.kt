/*
 * Dagger subcomponent that is created through a factory taking no arguments; its inject call fills
 * the injectable members of a ProfileTabContainerViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.profile_tab_container

import dagger.Subcomponent

@Subcomponent
interface ProfileTabContainerComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): ProfileTabContainerComponent
    }

    fun inject(mProfileTabContainerViewModelFactory: ProfileTabContainerViewModelFactory)

}
