/*
 * Creates VerificationUseCase objects for Dagger from a single VerificationRepository provider.
 * get() asks that provider for a repository and hands it to newInstance, which calls the
 * constructor.
 */
package com.ixnonix.ihfeducation.domain.use_cases.verification;

import com.ixnonix.ihfeducation.data.repositories.verification.VerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationUseCase_Factory implements Factory<VerificationUseCase> {
  private final Provider<VerificationRepository> mVerificationRepositoryProvider;

  public VerificationUseCase_Factory(
      Provider<VerificationRepository> mVerificationRepositoryProvider) {
    this.mVerificationRepositoryProvider = mVerificationRepositoryProvider;
  }

  @Override
  public VerificationUseCase get() {
    return newInstance(mVerificationRepositoryProvider.get());
  }

  public static VerificationUseCase_Factory create(
      Provider<VerificationRepository> mVerificationRepositoryProvider) {
    return new VerificationUseCase_Factory(mVerificationRepositoryProvider);
  }

  /**
   * Builds a use case from a repository the caller already holds, without a provider. get() goes
   * through this method, so both paths construct the use case the same way.
   */
  public static VerificationUseCase newInstance(
      VerificationRepository mVerificationRepository) {
    return new VerificationUseCase(mVerificationRepository);
  }
}
