/*
 * Dagger subcomponent, created through its factory, that performs member injection into a
 * ChangePasswordViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.change_password

import dagger.Subcomponent

@Subcomponent
interface ChangePasswordComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): ChangePasswordComponent
    }

    fun inject(mChangePasswordViewModelFactory: ChangePasswordViewModelFactory)
}
