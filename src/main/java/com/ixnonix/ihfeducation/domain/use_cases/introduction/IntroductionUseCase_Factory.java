/*
 * Produces IntroductionUseCase instances whose only dependency, an IntroductionRepository, comes
 * from a provider fixed at construction. get resolves that provider and delegates to newInstance,
 * so the graph path and direct callers share the same constructor call. create is the static entry
 * that wraps a provider into this factory.
 */
package com.ixnonix.ihfeducation.domain.use_cases.introduction;

import com.ixnonix.ihfeducation.data.repositories.introduction.IntroductionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionUseCase_Factory implements Factory<IntroductionUseCase> {
  private final Provider<IntroductionRepository> mIntroductionRepositoryProvider;

  public IntroductionUseCase_Factory(
      Provider<IntroductionRepository> mIntroductionRepositoryProvider) {
    this.mIntroductionRepositoryProvider = mIntroductionRepositoryProvider;
  }

  @Override
  public IntroductionUseCase get() {
    return newInstance(mIntroductionRepositoryProvider.get());
  }

  public static IntroductionUseCase_Factory create(
      Provider<IntroductionRepository> introductionRepositoryProvider) {
    return new IntroductionUseCase_Factory(introductionRepositoryProvider);
  }

  public static IntroductionUseCase newInstance(IntroductionRepository introductionRepository) {
    return new IntroductionUseCase(introductionRepository);
  }
}
