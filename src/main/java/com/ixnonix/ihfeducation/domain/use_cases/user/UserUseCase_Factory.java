/*
 * Produces UserUseCase objects for Dagger from two providers, an Android Context and a
 * UserRepository. Both are resolved on each get() and passed to the constructor through
 * newInstance.
 */
package com.ixnonix.ihfeducation.domain.use_cases.user;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public UserUseCase_Factory(Provider<Context> mContextProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    // The Context is taken first, then the repository, matching the UserUseCase constructor's
    // parameter order. Each call returns a newly constructed use case.
    return newInstance(mContextProvider.get(), mUserRepositoryProvider.get());
  }

  public static UserUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new UserUseCase_Factory(mContextProvider, mUserRepositoryProvider);
  }

  public static UserUseCase newInstance(Context mContext, UserRepository mUserRepository) {
    return new UserUseCase(mContext, mUserRepository);
  }
}
