/*
 * Fills the EmailVerificationUseCase field of an EmailVerificationViewModelFactory after
 * construction. A provider captured by the constructor or create is asked for a value on every
 * injectMembers call. The static setter then writes that value into the field.
 */
package com.ixnonix.ihfeducation.ui.email_verification;

import com.ixnonix.ihfeducation.domain.use_cases.email_verification.EmailVerificationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationViewModelFactory_MembersInjector
    implements MembersInjector<EmailVerificationViewModelFactory> {
  /**
   * The provider is kept rather than resolved early, so nothing is obtained from it until an
   * injection happens.
   */
  private final Provider<EmailVerificationUseCase> mEmailVerificationUseCaseProvider;

  public EmailVerificationViewModelFactory_MembersInjector(
      Provider<EmailVerificationUseCase> mEmailVerificationUseCaseProvider) {
    this.mEmailVerificationUseCaseProvider = mEmailVerificationUseCaseProvider;
  }

  public static MembersInjector<EmailVerificationViewModelFactory> create(
      Provider<EmailVerificationUseCase> mEmailVerificationUseCaseProvider) {
    return new EmailVerificationViewModelFactory_MembersInjector(mEmailVerificationUseCaseProvider);
  }

  @Override
  public void injectMembers(EmailVerificationViewModelFactory instance) {
    // Calling this twice on one factory fetches twice and keeps the second value.
    injectMEmailVerificationUseCase(instance, mEmailVerificationUseCaseProvider.get());
  }

  public static void injectMEmailVerificationUseCase(EmailVerificationViewModelFactory instance,
      EmailVerificationUseCase mEmailVerificationUseCase) {
    // This works only because the factory field is reachable from this package, and it does no
    // validation of either argument.
    instance.mEmailVerificationUseCase = mEmailVerificationUseCase;
  }
}
