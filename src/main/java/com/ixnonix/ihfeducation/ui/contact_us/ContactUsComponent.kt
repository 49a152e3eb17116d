/*
 * Dagger subcomponent whose factory builds a graph with ContactUsViewModelFactory as its only
 * inject target.
 */
package com.ixnonix.ihfeducation.ui.contact_us

import dagger.Subcomponent

@Subcomponent
interface ContactUsComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): ContactUsComponent
    }

    fun inject(mContactUsViewModelFactory: ContactUsViewModelFactory)
}
