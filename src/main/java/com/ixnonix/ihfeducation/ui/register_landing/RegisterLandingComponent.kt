/*
 * Dagger subcomponent, built through a factory that takes no arguments, which injects dependencies
 * into RegisterLandingViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.register_landing

import dagger.Subcomponent

@Subcomponent
interface RegisterLandingComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): RegisterLandingComponent
    }

    fun inject(mRegisterLandingViewModelFactory: RegisterLandingViewModelFactory)

}
