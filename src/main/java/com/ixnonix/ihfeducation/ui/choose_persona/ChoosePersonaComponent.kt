/*
 * Dagger subcomponent, created through its factory, that injects dependencies into a
 * ChoosePersonaViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import dagger.Subcomponent

@Subcomponent
interface ChoosePersonaComponent {

    @Subcomponent.Factory
    interface Factory{
        fun create() : ChoosePersonaComponent
    }

    fun inject(mChoosePersonaViewModelFactory: ChoosePersonaViewModelFactory)
}
