/*
 * Resolves a ForceUpdateRepository through its stored provider whenever a ForceUpdateUseCase is
 * requested, and constructs the use case around it. Callers get a factory from create and then
 * call get, while newInstance skips the provider for code that already holds a repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.force_update;

import com.ixnonix.ihfeducation.data.repositories.force_update.ForceUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateUseCase_Factory implements Factory<ForceUpdateUseCase> {
  private final Provider<ForceUpdateRepository> mForceUpdateRepositoryProvider;

  public ForceUpdateUseCase_Factory(
      Provider<ForceUpdateRepository> mForceUpdateRepositoryProvider) {
    this.mForceUpdateRepositoryProvider = mForceUpdateRepositoryProvider;
  }

  @Override
  public ForceUpdateUseCase get() {
    // Each call resolves the repository afresh and builds a new use case.
    return newInstance(mForceUpdateRepositoryProvider.get());
  }

  public static ForceUpdateUseCase_Factory create(
      Provider<ForceUpdateRepository> forceUpdateRepositoryProvider) {
    return new ForceUpdateUseCase_Factory(forceUpdateRepositoryProvider);
  }

  public static ForceUpdateUseCase newInstance(ForceUpdateRepository forceUpdateRepository) {
    return new ForceUpdateUseCase(forceUpdateRepository);
  }
}
