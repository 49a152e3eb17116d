/*
 * Creates LoginUseCase objects by resolving a LoginRepository from the stored provider and passing
 * it to the use case constructor, using create to obtain the factory and get to build.
 */
package com.ixnonix.ihfeducation.domain.use_cases.login;

import com.ixnonix.ihfeducation.data.repositories.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<LoginRepository> mLoginRepositoryProvider;

  public LoginUseCase_Factory(Provider<LoginRepository> mLoginRepositoryProvider) {
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // Each call resolves the repository and returns a new use case; none is kept.
    return newInstance(mLoginRepositoryProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginUseCase_Factory(loginRepositoryProvider);
  }

  public static LoginUseCase newInstance(LoginRepository loginRepository) {
    return new LoginUseCase(loginRepository);
  }
}
