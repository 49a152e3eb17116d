/*
 * Dagger subcomponent, built by its no-argument factory, that injects dependencies into
 * EmailVerificationViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.email_verification

import dagger.Subcomponent

@Subcomponent
interface EmailVerificationComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): EmailVerificationComponent
    }

    fun inject(mEmailVerificationViewModelFactory: EmailVerificationViewModelFactory)
}
