/*
 * Sets the mListCountriesUseCase field of an existing ListCountriesViewModelFactory. The Provider
 * is captured when the injector is made, and a ListCountriesUseCase is taken from it only when
 * injectMembers is called.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries;

import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries.ListCountriesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListCountriesViewModelFactory_MembersInjector implements MembersInjector<ListCountriesViewModelFactory> {
  private final Provider<ListCountriesUseCase> mListCountriesUseCaseProvider;

  public ListCountriesViewModelFactory_MembersInjector(
      Provider<ListCountriesUseCase> mListCountriesUseCaseProvider) {
    this.mListCountriesUseCaseProvider = mListCountriesUseCaseProvider;
  }

  public static MembersInjector<ListCountriesViewModelFactory> create(
      Provider<ListCountriesUseCase> mListCountriesUseCaseProvider) {
    return new ListCountriesViewModelFactory_MembersInjector(mListCountriesUseCaseProvider);
  }

  @Override
  public void injectMembers(ListCountriesViewModelFactory instance) {
    // The value is fetched per call, so if get throws, the field keeps its earlier value.
    injectMListCountriesUseCase(instance, mListCountriesUseCaseProvider.get());
  }

  /**
   * Static helper that can be used on its own to set the field without a Provider.
   */
  public static void injectMListCountriesUseCase(ListCountriesViewModelFactory instance,
      ListCountriesUseCase mListCountriesUseCase) {
    instance.mListCountriesUseCase = mListCountriesUseCase;
  }
}
