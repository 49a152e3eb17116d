/*
 * Constructs ForgotPasswordUseCase objects from a ForgotPasswordRepository obtained through a
 * provider held since construction. The create method produces the factory from that provider, and
 * get performs the lookup plus construction each time it runs. newInstance is the plain
 * constructor path shared by get and by callers with a resolved repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.forgot_password;

import com.ixnonix.ihfeducation.data.repositories.forgot_password.ForgotPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordUseCase_Factory implements Factory<ForgotPasswordUseCase> {
  private final Provider<ForgotPasswordRepository> mForgotPasswordRepositoryProvider;

  public ForgotPasswordUseCase_Factory(
      Provider<ForgotPasswordRepository> mForgotPasswordRepositoryProvider) {
    this.mForgotPasswordRepositoryProvider = mForgotPasswordRepositoryProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    return newInstance(mForgotPasswordRepositoryProvider.get());
  }

  public static ForgotPasswordUseCase_Factory create(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider) {
    return new ForgotPasswordUseCase_Factory(forgotPasswordRepositoryProvider);
  }

  public static ForgotPasswordUseCase newInstance(
      ForgotPasswordRepository forgotPasswordRepository) {
    return new ForgotPasswordUseCase(forgotPasswordRepository);
  }
}
