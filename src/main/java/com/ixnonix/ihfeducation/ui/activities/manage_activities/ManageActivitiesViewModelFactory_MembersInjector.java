/*
 * Fills in the use-case field of a ManageActivitiesViewModelFactory that already exists, as a
 * Dagger MembersInjector. The provider is kept from construction, and each injectMembers call asks
 * it for a value and passes that value to the static setter.
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities;

import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageActivitiesViewModelFactory_MembersInjector
    implements MembersInjector<ManageActivitiesViewModelFactory> {
  /**
   * The provider is asked again on every injectMembers call instead of once here, so the binding's
   * own scope decides whether factories share one use case.
   */
  private final Provider<ManageActivitiesUseCase> mManageActivitiesUseCaseProvider;

  public ManageActivitiesViewModelFactory_MembersInjector(
      Provider<ManageActivitiesUseCase> mManageActivitiesUseCaseProvider) {
    this.mManageActivitiesUseCaseProvider = mManageActivitiesUseCaseProvider;
  }

  public static MembersInjector<ManageActivitiesViewModelFactory> create(
      Provider<ManageActivitiesUseCase> mManageActivitiesUseCaseProvider) {
    return new ManageActivitiesViewModelFactory_MembersInjector(mManageActivitiesUseCaseProvider);
  }

  @Override
  public void injectMembers(ManageActivitiesViewModelFactory instance) {
    // If get throws, the factory's field keeps whatever it held before.
    injectMManageActivitiesUseCase(instance, mManageActivitiesUseCaseProvider.get());
  }

  public static void injectMManageActivitiesUseCase(ManageActivitiesViewModelFactory instance,
      ManageActivitiesUseCase mManageActivitiesUseCase) {
    // This is a plain field write with no null check, and a null instance raises
    // NullPointerException.
    instance.mManageActivitiesUseCase = mManageActivitiesUseCase;
  }
}
