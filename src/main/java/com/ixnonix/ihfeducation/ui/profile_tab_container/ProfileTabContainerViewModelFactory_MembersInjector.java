/*
 * Fills two fields of an existing ProfileTabContainerViewModelFactory: mProfileTabContainerUseCase
 * with a ProfileTabContainerUseCase, and mLoggedInUseCase with a UserUseCase. Both Provider
 * objects are stored at construction. injectMembers reads from each in turn and writes the results
 * through the static inject methods.
 */
package com.ixnonix.ihfeducation.ui.profile_tab_container;

import com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container.ProfileTabContainerUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileTabContainerViewModelFactory_MembersInjector implements MembersInjector<ProfileTabContainerViewModelFactory> {
  private final Provider<ProfileTabContainerUseCase> mProfileTabContainerUseCaseProvider;

  /**
   * Source of the UserUseCase written into mLoggedInUseCase.
   */
  private final Provider<UserUseCase> mLoggedInUseCaseProvider;

  public ProfileTabContainerViewModelFactory_MembersInjector(
      Provider<ProfileTabContainerUseCase> mProfileTabContainerUseCaseProvider,
      Provider<UserUseCase> mLoggedInUseCaseProvider) {
    this.mProfileTabContainerUseCaseProvider = mProfileTabContainerUseCaseProvider;
    this.mLoggedInUseCaseProvider = mLoggedInUseCaseProvider;
  }

  public static MembersInjector<ProfileTabContainerViewModelFactory> create(
      Provider<ProfileTabContainerUseCase> mProfileTabContainerUseCaseProvider,
      Provider<UserUseCase> mLoggedInUseCaseProvider) {
    return new ProfileTabContainerViewModelFactory_MembersInjector(mProfileTabContainerUseCaseProvider, mLoggedInUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileTabContainerViewModelFactory instance) {
    // The order is fixed: the tab container use case is set first, so if its provider throws,
    // mLoggedInUseCase is left unset.
    injectMProfileTabContainerUseCase(instance, mProfileTabContainerUseCaseProvider.get());
    injectMLoggedInUseCase(instance, mLoggedInUseCaseProvider.get());
  }

  public static void injectMProfileTabContainerUseCase(ProfileTabContainerViewModelFactory instance,
      ProfileTabContainerUseCase mProfileTabContainerUseCase) {
    instance.mProfileTabContainerUseCase = mProfileTabContainerUseCase;
  }

  /**
   * The parameter type is UserUseCase even though the field is named mLoggedInUseCase. Any value,
   * null included, is stored as is.
   */
  public static void injectMLoggedInUseCase(ProfileTabContainerViewModelFactory instance,
      UserUseCase mLoggedInUseCase) {
    instance.mLoggedInUseCase = mLoggedInUseCase;
  }
}
