/*
 * Dagger subcomponent whose factory builds an instance that performs member injection into a
 * RefreshViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.base.refresh

import dagger.Subcomponent

@Subcomponent
interface RefreshViewModelComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): RefreshViewModelComponent
    }

    fun inject(mRefreshViewModelFactory: RefreshViewModelFactory)
}
