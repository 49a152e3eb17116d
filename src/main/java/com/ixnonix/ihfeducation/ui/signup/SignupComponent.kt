/*
 * Dagger subcomponent whose factory creates an instance that fills the injected fields of a
 * SignupViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.signup

import dagger.Subcomponent

@Subcomponent
interface SignupComponent {
@Subcomponent.Factory
interface Factory {
    fun create() : SignupComponent
}
    fun inject(mSignupViewModelFactory: SignupViewModelFactory)
}
