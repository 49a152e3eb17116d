/*
 * Produces ChangeProfilePictureUseCase instances whose one dependency, a
 * ChangeProfilePictureRepository, is resolved from a provider captured at construction. get
 * resolves and delegates to newInstance, and create is the static way to wrap a provider.
 * newInstance also serves callers that already hold a repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture;

import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.change_profile_picture.ChangeProfilePictureRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProfilePictureUseCase_Factory implements Factory<ChangeProfilePictureUseCase> {
  private final Provider<ChangeProfilePictureRepository> mChangeProfilePictureRepositoryProvider;

  public ChangeProfilePictureUseCase_Factory(
      Provider<ChangeProfilePictureRepository> mChangeProfilePictureRepositoryProvider) {
    this.mChangeProfilePictureRepositoryProvider = mChangeProfilePictureRepositoryProvider;
  }

  @Override
  public ChangeProfilePictureUseCase get() {
    // Each call resolves the provider and returns a new use case; the factory keeps no instance
    // between calls.
    return newInstance(mChangeProfilePictureRepositoryProvider.get());
  }

  public static ChangeProfilePictureUseCase_Factory create(
      Provider<ChangeProfilePictureRepository> changeProfilePictureRepositoryProvider) {
    return new ChangeProfilePictureUseCase_Factory(changeProfilePictureRepositoryProvider);
  }

  public static ChangeProfilePictureUseCase newInstance(
      ChangeProfilePictureRepository changeProfilePictureRepository) {
    return new ChangeProfilePictureUseCase(changeProfilePictureRepository);
  }
}
