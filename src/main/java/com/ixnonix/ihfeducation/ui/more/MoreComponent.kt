/*
 * Dagger subcomponent whose factory builds it to inject dependencies into MoreViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.more

import dagger.Subcomponent

@Subcomponent
interface MoreComponent {

    fun inject(mMoreViewModelFactory: MoreViewModelFactory)

    @Subcomponent.Factory
    interface Factory{
        fun create():MoreComponent
    }
}
