/*
 * Injects a LoginUseCase into an already built LoginViewModelFactory. injectMembers takes one
 * value from the stored Provider, and the static setter writes it into the factory's field,
 * replacing whatever was there.
 */
package com.ixnonix.ihfeducation.ui.login;

import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModelFactory_MembersInjector implements MembersInjector<LoginViewModelFactory> {
  private final Provider<LoginUseCase> mLoginUseCaseProvider;

  /**
   * Only the Provider is kept, so it is not queried until injectMembers runs.
   */
  public LoginViewModelFactory_MembersInjector(Provider<LoginUseCase> mLoginUseCaseProvider) {
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
  }

  public static MembersInjector<LoginViewModelFactory> create(
      Provider<LoginUseCase> mLoginUseCaseProvider) {
    return new LoginViewModelFactory_MembersInjector(mLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginViewModelFactory instance) {
    injectMLoginUseCase(instance, mLoginUseCaseProvider.get());
  }

  public static void injectMLoginUseCase(LoginViewModelFactory instance,
      LoginUseCase mLoginUseCase) {
    instance.mLoginUseCase = mLoginUseCase;
  }
}
