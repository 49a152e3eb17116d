/*
 * Hands out GenderUseCase objects built on a GenderRepository resolved from the stored provider.
 * create wraps the provider, get resolves and builds, and newInstance constructs directly.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender;

import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.gender.GenderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderUseCase_Factory implements Factory<GenderUseCase> {
  private final Provider<GenderRepository> mGenderRepositoryProvider;

  public GenderUseCase_Factory(Provider<GenderRepository> mGenderRepositoryProvider) {
    this.mGenderRepositoryProvider = mGenderRepositoryProvider;
  }

  @Override
  public GenderUseCase get() {
    // No instance is cached; every call builds a new use case from a newly resolved repository.
    return newInstance(mGenderRepositoryProvider.get());
  }

  public static GenderUseCase_Factory create(
      Provider<GenderRepository> genderRepositoryProvider) {
    return new GenderUseCase_Factory(genderRepositoryProvider);
  }

  public static GenderUseCase newInstance(GenderRepository genderRepository) {
    return new GenderUseCase(genderRepository);
  }
}
