/*
 * Builds ListCountriesUseCase objects for Dagger from one ListCountriesRepository provider. The
 * constructor and the static create method only store the provider. get() asks the provider for a
 * repository each time it runs and returns a newly constructed use case.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries;

import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.list_countries.ListCountriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link ListCountriesUseCase}.
 * Used by Dagger.
 *
 * @see ListCountriesUseCase @see ListCountriesUseCase_Factory
 */
public final class ListCountriesUseCase_Factory implements Factory<ListCountriesUseCase> {
    /**
     * Assigned once and read only in get(), so a null provider is accepted by the constructor and
     * fails with a NullPointerException on the first get().
     */
    private final Provider<ListCountriesRepository> mListCountriesRepositoryProvider;

    public ListCountriesUseCase_Factory(Provider<ListCountriesRepository> mListCountriesRepositoryProvider) {
        this.mListCountriesRepositoryProvider = mListCountriesRepositoryProvider;
    }

    @Override
    public ListCountriesUseCase get() {
        return newInstance(mListCountriesRepositoryProvider.get());
    }

    public static ListCountriesUseCase_Factory create(Provider<ListCountriesRepository> mListCountriesRepositoryProvider) {
        return new ListCountriesUseCase_Factory(mListCountriesRepositoryProvider);
    }

    public static ListCountriesUseCase newInstance(ListCountriesRepository listCountriesRepository) {
        return new ListCountriesUseCase(listCountriesRepository);
    }
}
