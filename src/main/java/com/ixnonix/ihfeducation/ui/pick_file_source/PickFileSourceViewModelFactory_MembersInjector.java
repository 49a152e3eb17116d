/*
 * Sets the ChangeProfilePictureUseCase and Gson fields of a PickFileSourceViewModelFactory that
 * has already been built. The constructor or create stores the Provider objects once. Each
 * injectMembers call then pulls one value from each provider and writes it into the factory.
 */
package com.ixnonix.ihfeducation.ui.pick_file_source;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture.ChangeProfilePictureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickFileSourceViewModelFactory_MembersInjector implements MembersInjector<PickFileSourceViewModelFactory> {
  private final Provider<ChangeProfilePictureUseCase> mChangeProfilePictureUseCaseProvider;

  private final Provider<Gson> mGsonProvider;

  public PickFileSourceViewModelFactory_MembersInjector(
      Provider<ChangeProfilePictureUseCase> mChangeProfilePictureUseCaseProvider,
      Provider<Gson> mGsonProvider) {
    this.mChangeProfilePictureUseCaseProvider = mChangeProfilePictureUseCaseProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<PickFileSourceViewModelFactory> create(
      Provider<ChangeProfilePictureUseCase> mChangeProfilePictureUseCaseProvider,
      Provider<Gson> mGsonProvider) {
    return new PickFileSourceViewModelFactory_MembersInjector(mChangeProfilePictureUseCaseProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(PickFileSourceViewModelFactory instance) {
    // Values are fetched here, at injection time, with the use case before Gson. If the first get
    // throws, mGson is not touched.
    injectMChangeProfilePictureUseCase(instance, mChangeProfilePictureUseCaseProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMChangeProfilePictureUseCase(PickFileSourceViewModelFactory instance,
      ChangeProfilePictureUseCase mChangeProfilePictureUseCase) {
    instance.mChangeProfilePictureUseCase = mChangeProfilePictureUseCase;
  }

  /**
   * Static, so it can set the field without an injector instance. The value is stored unchecked,
   * null included.
   */
  public static void injectMGson(PickFileSourceViewModelFactory instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
