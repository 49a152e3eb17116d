/*
 * Sets the mEditProfileUseCase field of an existing EditProfileViewModelFactory, taking the value
 * from a Provider held since construction.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile;

import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.EditProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileViewModelFactory_MembersInjector implements MembersInjector<EditProfileViewModelFactory> {
  private final Provider<EditProfileUseCase> mEditProfileUseCaseProvider;

  public EditProfileViewModelFactory_MembersInjector(
      Provider<EditProfileUseCase> mEditProfileUseCaseProvider) {
    this.mEditProfileUseCaseProvider = mEditProfileUseCaseProvider;
  }

  public static MembersInjector<EditProfileViewModelFactory> create(
      Provider<EditProfileUseCase> mEditProfileUseCaseProvider) {
    return new EditProfileViewModelFactory_MembersInjector(mEditProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(EditProfileViewModelFactory instance) {
    // The provider is asked for a value on every injectMembers call, so injecting the same factory
    // twice overwrites the field with the second result.
    injectMEditProfileUseCase(instance, mEditProfileUseCaseProvider.get());
  }

  public static void injectMEditProfileUseCase(EditProfileViewModelFactory instance,
      EditProfileUseCase mEditProfileUseCase) {
    // Plain field write with no null check.
    instance.mEditProfileUseCase = mEditProfileUseCase;
  }
}
