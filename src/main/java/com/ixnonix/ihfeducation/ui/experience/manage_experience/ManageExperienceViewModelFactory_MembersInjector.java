/*
 * Fills the use-case field of a ManageExperienceViewModelFactory after the object already exists,
 * as a Dagger MembersInjector. The constructor or create stores a Provider, and each injectMembers
 * call takes one value from it and writes it straight into the factory's field. That field must
 * therefore be reachable from this package, and it stays unset until injection runs.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience;

import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageExperienceViewModelFactory_MembersInjector implements MembersInjector<ManageExperienceViewModelFactory> {
  /**
   * Queried again on every injectMembers call, so whether the same use case is returned each time
   * depends on how the provider itself is scoped.
   */
  private final Provider<ManageExperienceUseCase> mManageExperienceUseCaseProvider;

  public ManageExperienceViewModelFactory_MembersInjector(
      Provider<ManageExperienceUseCase> mManageExperienceUseCaseProvider) {
    this.mManageExperienceUseCaseProvider = mManageExperienceUseCaseProvider;
  }

  public static MembersInjector<ManageExperienceViewModelFactory> create(
      Provider<ManageExperienceUseCase> mManageExperienceUseCaseProvider) {
    return new ManageExperienceViewModelFactory_MembersInjector(mManageExperienceUseCaseProvider);
  }

  @Override
  public void injectMembers(ManageExperienceViewModelFactory instance) {
    injectMManageExperienceUseCase(instance, mManageExperienceUseCaseProvider.get());
  }

  public static void injectMManageExperienceUseCase(ManageExperienceViewModelFactory instance,
      ManageExperienceUseCase mManageExperienceUseCase) {
    instance.mManageExperienceUseCase = mManageExperienceUseCase;
  }
}
