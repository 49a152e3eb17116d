/*
 * Supplies the set-password use case to an existing SetPasswordViewModelFactory. injectMembers
 * takes one value from the stored Provider and hands it to the static setter, which assigns the
 * field directly. Each call to injectMembers asks the Provider again and overwrites whatever the
 * field held before.
 */
package com.ixnonix.ihfeducation.ui.set_password;

import com.ixnonix.ihfeducation.domain.use_cases.set_password.SetPasswordUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordViewModelFactory_MembersInjector
    implements MembersInjector<SetPasswordViewModelFactory> {
  private final Provider<SetPasswordUseCase> mSetPasswordUseCaseProvider;

  public SetPasswordViewModelFactory_MembersInjector(
      Provider<SetPasswordUseCase> mSetPasswordUseCaseProvider) {
    this.mSetPasswordUseCaseProvider = mSetPasswordUseCaseProvider;
  }

  public static MembersInjector<SetPasswordViewModelFactory> create(
      Provider<SetPasswordUseCase> mSetPasswordUseCaseProvider) {
    return new SetPasswordViewModelFactory_MembersInjector(mSetPasswordUseCaseProvider);
  }

  @Override
  public void injectMembers(SetPasswordViewModelFactory instance) {
    injectMSetPasswordUseCase(instance, mSetPasswordUseCaseProvider.get());
  }

  public static void injectMSetPasswordUseCase(SetPasswordViewModelFactory instance,
      SetPasswordUseCase mSetPasswordUseCase) {
    // There is no null check, so a null argument is stored as it is.
    instance.mSetPasswordUseCase = mSetPasswordUseCase;
  }
}
