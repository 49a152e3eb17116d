/*
 * Injects a ViewProfileUseCase into the mViewProfileUseCase field of a ViewProfileViewModelFactory
 * after the factory has been constructed. The value comes from a Provider kept since the injector
 * was built.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile;

import com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile.ViewProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewProfileViewModelFactory_MembersInjector implements MembersInjector<ViewProfileViewModelFactory> {
  private final Provider<ViewProfileUseCase> mViewProfileUseCaseProvider;

  public ViewProfileViewModelFactory_MembersInjector(
      Provider<ViewProfileUseCase> mViewProfileUseCaseProvider) {
    this.mViewProfileUseCaseProvider = mViewProfileUseCaseProvider;
  }

  public static MembersInjector<ViewProfileViewModelFactory> create(
      Provider<ViewProfileUseCase> mViewProfileUseCaseProvider) {
    return new ViewProfileViewModelFactory_MembersInjector(mViewProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(ViewProfileViewModelFactory instance) {
    // Runs one provider lookup per injection, so a second call replaces the field with whatever
    // the provider returns then.
    injectMViewProfileUseCase(instance, mViewProfileUseCaseProvider.get());
  }

  public static void injectMViewProfileUseCase(ViewProfileViewModelFactory instance,
      ViewProfileUseCase mViewProfileUseCase) {
    // Stored without checks, null included.
    instance.mViewProfileUseCase = mViewProfileUseCase;
  }
}
