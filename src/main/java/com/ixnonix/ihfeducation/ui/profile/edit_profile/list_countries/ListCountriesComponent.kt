/*
 * Dagger subcomponent whose factory builds an injector that fills the fields of a
 * ListCountriesViewModelFactory.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries

import dagger.Subcomponent

@Subcomponent
interface ListCountriesComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(): ListCountriesComponent
    }

    fun inject(mListCountriesViewModelFactory: ListCountriesViewModelFactory)
}
