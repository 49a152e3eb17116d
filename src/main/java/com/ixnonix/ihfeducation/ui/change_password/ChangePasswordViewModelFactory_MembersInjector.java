/*
 * Sets three use-case fields on an existing ChangePasswordViewModelFactory: change-password, login
 * and user. Each field has its own provider, fixed at construction or through create.
 * injectMembers reads all three providers and writes their values in that order through the static
 * setters. Those setters can also be called one at a time with ready values.
 */
package com.ixnonix.ihfeducation.ui.change_password;

import com.ixnonix.ihfeducation.domain.use_cases.change_password.ChangePasswordUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordViewModelFactory_MembersInjector
    implements MembersInjector<ChangePasswordViewModelFactory> {
  private final Provider<ChangePasswordUseCase> mChangePasswordUseCaseProvider;

  private final Provider<LoginUseCase> mLoginUseCaseProvider;

  private final Provider<UserUseCase> mUserUseCaseProvider;

  /**
   * The providers are kept as given, so a null provider fails only later, when injectMembers calls
   * get on it.
   */
  public ChangePasswordViewModelFactory_MembersInjector(
      Provider<ChangePasswordUseCase> mChangePasswordUseCaseProvider,
      Provider<LoginUseCase> mLoginUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider) {
    this.mChangePasswordUseCaseProvider = mChangePasswordUseCaseProvider;
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
    this.mUserUseCaseProvider = mUserUseCaseProvider;
  }

  /**
   * This static entry point does the same as the constructor and takes the provider arguments in
   * the same order.
   */
  public static MembersInjector<ChangePasswordViewModelFactory> create(
      Provider<ChangePasswordUseCase> mChangePasswordUseCaseProvider,
      Provider<LoginUseCase> mLoginUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider) {
    return new ChangePasswordViewModelFactory_MembersInjector(mChangePasswordUseCaseProvider, mLoginUseCaseProvider, mUserUseCaseProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewModelFactory instance) {
    // The fields are filled in declared order, so if a provider throws, the fields set earlier
    // stay set and the later ones are left untouched.
    injectMChangePasswordUseCase(instance, mChangePasswordUseCaseProvider.get());
    injectMLoginUseCase(instance, mLoginUseCaseProvider.get());
    injectMUserUseCase(instance, mUserUseCaseProvider.get());
  }

  public static void injectMChangePasswordUseCase(ChangePasswordViewModelFactory instance,
      ChangePasswordUseCase mChangePasswordUseCase) {
    instance.mChangePasswordUseCase = mChangePasswordUseCase;
  }

  /**
   * Each setter writes exactly one field, so a caller may inject just the login use case without
   * touching the others.
   */
  public static void injectMLoginUseCase(ChangePasswordViewModelFactory instance,
      LoginUseCase mLoginUseCase) {
    instance.mLoginUseCase = mLoginUseCase;
  }

  public static void injectMUserUseCase(ChangePasswordViewModelFactory instance,
      UserUseCase mUserUseCase) {
    instance.mUserUseCase = mUserUseCase;
  }
}
