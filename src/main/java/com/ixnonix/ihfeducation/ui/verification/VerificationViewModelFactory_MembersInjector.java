/*
 * Sets the verification use-case field and the email-verification use-case field on an existing
 * VerificationViewModelFactory. The constructor or create stores two Providers. injectMembers gets
 * one value from each, verification first and email verification second, and hands them to static
 * setters that assign package-visible fields. Repeated calls overwrite both fields.
 */
package com.ixnonix.ihfeducation.ui.verification;

import com.ixnonix.ihfeducation.domain.use_cases.email_verification.EmailVerificationUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.verification.VerificationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationViewModelFactory_MembersInjector
    implements MembersInjector<VerificationViewModelFactory> {
  /**
   * Neither Provider is called during construction, so building this injector triggers no get
   * call.
   */
  private final Provider<VerificationUseCase> mVerificationUseCaseProvider;

  private final Provider<EmailVerificationUseCase> mEmailVerificationUseCaseProvider;

  public VerificationViewModelFactory_MembersInjector(
      Provider<VerificationUseCase> mVerificationUseCaseProvider,
      Provider<EmailVerificationUseCase> mEmailVerificationUseCaseProvider) {
    this.mVerificationUseCaseProvider = mVerificationUseCaseProvider;
    this.mEmailVerificationUseCaseProvider = mEmailVerificationUseCaseProvider;
  }

  public static MembersInjector<VerificationViewModelFactory> create(
      Provider<VerificationUseCase> mVerificationUseCaseProvider,
      Provider<EmailVerificationUseCase> mEmailVerificationUseCaseProvider) {
    return new VerificationViewModelFactory_MembersInjector(mVerificationUseCaseProvider, mEmailVerificationUseCaseProvider);
  }

  @Override
  public void injectMembers(VerificationViewModelFactory instance) {
    injectMVerificationUseCase(instance, mVerificationUseCaseProvider.get());
    // Runs only after mVerificationUseCase is assigned; if this get throws, that earlier field
    // stays set.
    injectMEmailVerificationUseCase(instance, mEmailVerificationUseCaseProvider.get());
  }

  public static void injectMVerificationUseCase(VerificationViewModelFactory instance,
      VerificationUseCase mVerificationUseCase) {
    instance.mVerificationUseCase = mVerificationUseCase;
  }

  public static void injectMEmailVerificationUseCase(VerificationViewModelFactory instance,
      EmailVerificationUseCase mEmailVerificationUseCase) {
    instance.mEmailVerificationUseCase = mEmailVerificationUseCase;
  }
}
