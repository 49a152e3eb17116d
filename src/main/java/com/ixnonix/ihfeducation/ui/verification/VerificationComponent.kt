/*
 * Dagger subcomponent whose no-argument factory yields an injector that fills
 * VerificationViewModelFactory's injected fields.
 */
package com.ixnonix.ihfeducation.ui.verification

import dagger.Subcomponent

@Subcomponent
interface VerificationComponent {

        //Factory
        @Subcomponent.Factory
        interface Factory
        {
                fun create():VerificationComponent
        }

    fun inject(mVerificationViewModelFactory: VerificationViewModelFactory)
}
