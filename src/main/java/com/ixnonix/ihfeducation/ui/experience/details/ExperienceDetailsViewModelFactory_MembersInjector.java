/*
 * Supplies an existing ExperienceDetailsViewModelFactory with a ManageExperienceUseCase, the type
 * from the manage_experience package rather than a details-specific one. The provider kept from
 * the constructor or create is read once per injectMembers call. Its value is written through the
 * static setter.
 */
package com.ixnonix.ihfeducation.ui.experience.details;

import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceDetailsViewModelFactory_MembersInjector
    implements MembersInjector<ExperienceDetailsViewModelFactory> {
  private final Provider<ManageExperienceUseCase> mManageExperienceUseCaseProvider;

  public ExperienceDetailsViewModelFactory_MembersInjector(
      Provider<ManageExperienceUseCase> mManageExperienceUseCaseProvider) {
    this.mManageExperienceUseCaseProvider = mManageExperienceUseCaseProvider;
  }

  public static MembersInjector<ExperienceDetailsViewModelFactory> create(
      Provider<ManageExperienceUseCase> mManageExperienceUseCaseProvider) {
    return new ExperienceDetailsViewModelFactory_MembersInjector(mManageExperienceUseCaseProvider);
  }

  @Override
  public void injectMembers(ExperienceDetailsViewModelFactory instance) {
    // Changes to the ManageExperienceUseCase binding therefore reach this factory as well as any
    // other that uses that type.
    injectMManageExperienceUseCase(instance, mManageExperienceUseCaseProvider.get());
  }

  public static void injectMManageExperienceUseCase(ExperienceDetailsViewModelFactory instance,
      ManageExperienceUseCase mManageExperienceUseCase) {
    // This overwrites without checks, and a null instance raises NullPointerException.
    instance.mManageExperienceUseCase = mManageExperienceUseCase;
  }
}
