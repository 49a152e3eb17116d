/*
 * Injects two use cases into an existing MyExperienceInfoViewModelFactory through Dagger's
 * MembersInjector contract. The constructor captures both Providers. injectMembers asks each one
 * for a value and hands it to a static setter that assigns the factory's field directly. The
 * static setters can also be called on their own to set one field without building the injector.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info;

import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info.MyExperienceInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExperienceInfoViewModelFactory_MembersInjector implements MembersInjector<MyExperienceInfoViewModelFactory> {
  private final Provider<MyExperienceInfoUseCase> mMyExperienceInfoUseCaseProvider;

  /**
   * Supplies the ManageExperienceUseCase type, although the target field is named
   * mManageExperienceInfoUseCase; the setter below follows that field name.
   */
  private final Provider<ManageExperienceUseCase> mManageExperienceInfoUseCaseProvider;

  public MyExperienceInfoViewModelFactory_MembersInjector(
      Provider<MyExperienceInfoUseCase> mMyExperienceInfoUseCaseProvider,
      Provider<ManageExperienceUseCase> mManageExperienceInfoUseCaseProvider) {
    this.mMyExperienceInfoUseCaseProvider = mMyExperienceInfoUseCaseProvider;
    this.mManageExperienceInfoUseCaseProvider = mManageExperienceInfoUseCaseProvider;
  }

  public static MembersInjector<MyExperienceInfoViewModelFactory> create(
      Provider<MyExperienceInfoUseCase> mMyExperienceInfoUseCaseProvider,
      Provider<ManageExperienceUseCase> mManageExperienceInfoUseCaseProvider) {
    return new MyExperienceInfoViewModelFactory_MembersInjector(mMyExperienceInfoUseCaseProvider, mManageExperienceInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(MyExperienceInfoViewModelFactory instance) {
    // Runs before the second fetch, so if this provider throws, neither field is assigned and the
    // factory keeps both earlier values.
    injectMMyExperienceInfoUseCase(instance, mMyExperienceInfoUseCaseProvider.get());
    injectMManageExperienceInfoUseCase(instance, mManageExperienceInfoUseCaseProvider.get());
  }

  public static void injectMMyExperienceInfoUseCase(MyExperienceInfoViewModelFactory instance,
      MyExperienceInfoUseCase mMyExperienceInfoUseCase) {
    instance.mMyExperienceInfoUseCase = mMyExperienceInfoUseCase;
  }

  public static void injectMManageExperienceInfoUseCase(MyExperienceInfoViewModelFactory instance,
      ManageExperienceUseCase mManageExperienceInfoUseCase) {
    instance.mManageExperienceInfoUseCase = mManageExperienceInfoUseCase;
  }
}
