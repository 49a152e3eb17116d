/*
 * Dagger subcomponent for the forgot-password screen: its factory creates it, and inject fills a
 * ForgotPasswordViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.forgot_password

import dagger.Subcomponent

@Subcomponent
interface ForgotPasswordComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): ForgotPasswordComponent
    }

    fun inject(mForgotPasswordViewModelFactory: ForgotPasswordViewModelFactory)

}
