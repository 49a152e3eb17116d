/*
 * Declares a Dagger subcomponent, built through its factory, that injects dependencies into
 * EditProfileViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import dagger.Subcomponent

@Subcomponent
interface EditProfileComponent {

    fun inject(mEditProfileViewModelFactory: EditProfileViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): EditProfileComponent
    }
}
