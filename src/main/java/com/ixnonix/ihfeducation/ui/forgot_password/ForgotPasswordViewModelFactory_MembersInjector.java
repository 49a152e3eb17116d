/*
 * Sets the ForgotPasswordViewModelFactory's use-case field once the factory exists, implementing
 * Dagger's MembersInjector. injectMembers reads one value from the stored Provider and passes it
 * to the static setter, which writes the field directly. The factory relies on this step having
 * run before it reads that field.
 */
package com.ixnonix.ihfeducation.ui.forgot_password;

import com.ixnonix.ihfeducation.domain.use_cases.forgot_password.ForgotPasswordUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory_MembersInjector implements MembersInjector<ForgotPasswordViewModelFactory> {
  private final Provider<ForgotPasswordUseCase> mForgotPasswordUseCaseProvider;

  public ForgotPasswordViewModelFactory_MembersInjector(
      Provider<ForgotPasswordUseCase> mForgotPasswordUseCaseProvider) {
    this.mForgotPasswordUseCaseProvider = mForgotPasswordUseCaseProvider;
  }

  public static MembersInjector<ForgotPasswordViewModelFactory> create(
      Provider<ForgotPasswordUseCase> mForgotPasswordUseCaseProvider) {
    return new ForgotPasswordViewModelFactory_MembersInjector(mForgotPasswordUseCaseProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModelFactory instance) {
    injectMForgotPasswordUseCase(instance, mForgotPasswordUseCaseProvider.get());
  }

  /**
   * Overwrites any earlier value without checks, so a second call simply leaves the last use case
   * in place.
   */
  public static void injectMForgotPasswordUseCase(ForgotPasswordViewModelFactory instance,
      ForgotPasswordUseCase mForgotPasswordUseCase) {
    instance.mForgotPasswordUseCase = mForgotPasswordUseCase;
  }
}
