/*
 * Builds EditProfileUseCase instances from three dependencies, an Android Context, an
 * EditProfileRepository and a UserRepository, each resolved through its own provider. create and
 * the constructor take the providers in that same order. get resolves all three and passes them to
 * newInstance, which calls the use case constructor.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.EditProfileRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileUseCase_Factory implements Factory<EditProfileUseCase> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<EditProfileRepository> mEditProfileRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public EditProfileUseCase_Factory(Provider<Context> mContextProvider,
      Provider<EditProfileRepository> mEditProfileRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mEditProfileRepositoryProvider = mEditProfileRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public EditProfileUseCase get() {
    // Each call resolves all three providers anew and builds a new use case from them in
    // constructor order: context, then edit-profile repository, then user repository.
    return newInstance(mContextProvider.get(), mEditProfileRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  public static EditProfileUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<EditProfileRepository> mEditProfileRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new EditProfileUseCase_Factory(mContextProvider, mEditProfileRepositoryProvider, mUserRepositoryProvider);
  }

  public static EditProfileUseCase newInstance(Context context,
      EditProfileRepository editProfileRepository, UserRepository userRepository) {
    return new EditProfileUseCase(context, editProfileRepository, userRepository);
  }
}
