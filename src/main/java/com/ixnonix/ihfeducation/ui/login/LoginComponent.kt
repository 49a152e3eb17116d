/*
 * Declares the Dagger subcomponent whose factory builds a component that injects
 * LoginViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.login

import dagger.Subcomponent

@Subcomponent
interface LoginComponent {

    fun inject(mLoginViewModelFactory: LoginViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): LoginComponent
    }
}
