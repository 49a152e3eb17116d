/*
 * Produces EmailVerificationUseCase objects from one EmailVerificationRepository provider held in
 * a final field. The provider is only stored when the factory is made. get resolves it and passes
 * the repository to newInstance, so every call returns a separate use case, while create offers
 * the same construction as a static call.
 */
package com.ixnonix.ihfeducation.domain.use_cases.email_verification;

import com.ixnonix.ihfeducation.data.repositories.email_verification.EmailVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailVerificationUseCase_Factory implements Factory<EmailVerificationUseCase> {
  private final Provider<EmailVerificationRepository> mEmailVerificationRepositoryProvider;

  public EmailVerificationUseCase_Factory(
      Provider<EmailVerificationRepository> mEmailVerificationRepositoryProvider) {
    this.mEmailVerificationRepositoryProvider = mEmailVerificationRepositoryProvider;
  }

  @Override
  public EmailVerificationUseCase get() {
    return newInstance(mEmailVerificationRepositoryProvider.get());
  }

  public static EmailVerificationUseCase_Factory create(
      Provider<EmailVerificationRepository> mEmailVerificationRepositoryProvider) {
    return new EmailVerificationUseCase_Factory(mEmailVerificationRepositoryProvider);
  }

  public static EmailVerificationUseCase newInstance(
      EmailVerificationRepository mEmailVerificationRepository) {
    return new EmailVerificationUseCase(mEmailVerificationRepository);
  }
}
