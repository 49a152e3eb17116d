/*
 * Fills the mGenderUseCase field of an existing GenderViewModelFactory from a stored Provider. The
 * constructor and create only keep the provider, and nothing is fetched until injectMembers runs.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender;

import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender.GenderUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderViewModelFactory_MembersInjector implements MembersInjector<GenderViewModelFactory> {
  private final Provider<GenderUseCase> mGenderUseCaseProvider;

  public GenderViewModelFactory_MembersInjector(
      Provider<GenderUseCase> mGenderUseCaseProvider) {
    this.mGenderUseCaseProvider = mGenderUseCaseProvider;
  }

  public static MembersInjector<GenderViewModelFactory> create(
      Provider<GenderUseCase> mGenderUseCaseProvider) {
    return new GenderViewModelFactory_MembersInjector(mGenderUseCaseProvider);
  }

  @Override
  public void injectMembers(GenderViewModelFactory instance) {
    injectMGenderUseCase(instance, mGenderUseCaseProvider.get());
  }

  public static void injectMGenderUseCase(GenderViewModelFactory instance,
      GenderUseCase mGenderUseCase) {
    // Direct assignment, so the target field must be reachable from this package. Whatever value
    // arrives, null included, is kept.
    instance.mGenderUseCase = mGenderUseCase;
  }
}
