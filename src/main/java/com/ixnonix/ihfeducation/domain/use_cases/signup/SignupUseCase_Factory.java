/*
 * Builds SignupUseCase objects for Dagger from a SignupRepository provider. The static create
 * method wires up a factory, and newInstance builds a use case from a repository the caller
 * already holds.
 */
package com.ixnonix.ihfeducation.domain.use_cases.signup;

import com.ixnonix.ihfeducation.data.repositories.signup.SignupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupUseCase_Factory implements Factory<SignupUseCase> {
  private final Provider<SignupRepository> mSignupRepositoryProvider;

  public SignupUseCase_Factory(Provider<SignupRepository> mSignupRepositoryProvider) {
    this.mSignupRepositoryProvider = mSignupRepositoryProvider;
  }

  @Override
  public SignupUseCase get() {
    // The repository is fetched on every call, and newInstance calls the constructor, so each
    // returned use case is a new object.
    return newInstance(mSignupRepositoryProvider.get());
  }

  public static SignupUseCase_Factory create(Provider<SignupRepository> mSignupRepositoryProvider) {
    return new SignupUseCase_Factory(mSignupRepositoryProvider);
  }

  public static SignupUseCase newInstance(SignupRepository mSignupRepository) {
    return new SignupUseCase(mSignupRepository);
  }
}
