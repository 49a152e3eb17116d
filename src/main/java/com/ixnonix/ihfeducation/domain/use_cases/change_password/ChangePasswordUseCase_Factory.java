/*
 * Supplies ChangePasswordUseCase objects built from a Context, a ChangePasswordRepository and a
 * UserRepository, each obtained through its own provider. The providers are captured at
 * construction but not resolved until get runs, so creating the factory builds no dependency yet.
 * get then resolves all three and forwards them to newInstance, which returns a fresh use case on
 * every call.
 */
package com.ixnonix.ihfeducation.domain.use_cases.change_password;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.change_password.ChangePasswordRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<ChangePasswordRepository> mChangePasswordRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<Context> mContextProvider,
      Provider<ChangePasswordRepository> mChangePasswordRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mChangePasswordRepositoryProvider = mChangePasswordRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(mContextProvider.get(), mChangePasswordRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that resolves nothing, so the providers are first queried
   * only when get runs.
   */
  public static ChangePasswordUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<ChangePasswordRepository> mChangePasswordRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(mContextProvider, mChangePasswordRepositoryProvider, mUserRepositoryProvider);
  }

  public static ChangePasswordUseCase newInstance(Context mContext,
      ChangePasswordRepository mChangePasswordRepository, UserRepository mUserRepository) {
    return new ChangePasswordUseCase(mContext, mChangePasswordRepository, mUserRepository);
  }
}
