/*
 * A Dagger subcomponent with a no-argument Factory that injects members into
 * SetPasswordViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.set_password

import dagger.Subcomponent

@Subcomponent
interface SetPasswordComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): SetPasswordComponent
    }

    fun inject(mSetPasswordViewModelFactory: SetPasswordViewModelFactory)

}
