/*
 * Dagger subcomponent, built through its Factory, that injects fields into
 * PickFileSourceViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.pick_file_source

import dagger.Subcomponent

@Subcomponent
interface PickFileSourceComponent {

    @Subcomponent.Factory
    interface Factory{
        fun create():PickFileSourceComponent
    }

    fun inject(mPickFileSourceViewModelFactory: PickFileSourceViewModelFactory)
}
