/*
 * Dagger subcomponent whose factory builds it to inject fields into SplashViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.splash

import dagger.Subcomponent

@Subcomponent()
interface SplashComponent {

    @Subcomponent.Factory
    interface  Factory{
        fun create():SplashComponent
    }

    fun inject(splashFactory: SplashViewModelFactory)
}
