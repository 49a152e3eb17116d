/*
 * Injects a ManageActivitiesUseCase into an already constructed ActivityDetailsViewModelFactory
 * for Dagger, taking the value from the stored provider.
 */
package com.ixnonix.ihfeducation.ui.activities.details;

import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailsViewModelFactory_MembersInjector implements MembersInjector<ActivityDetailsViewModelFactory> {
  private final Provider<ManageActivitiesUseCase> manageActivitiesUseCaseProvider;

  public ActivityDetailsViewModelFactory_MembersInjector(
      Provider<ManageActivitiesUseCase> manageActivitiesUseCaseProvider) {
    this.manageActivitiesUseCaseProvider = manageActivitiesUseCaseProvider;
  }

  public static MembersInjector<ActivityDetailsViewModelFactory> create(
      Provider<ManageActivitiesUseCase> manageActivitiesUseCaseProvider) {
    return new ActivityDetailsViewModelFactory_MembersInjector(manageActivitiesUseCaseProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsViewModelFactory instance) {
    // A value is requested from the provider each time injectMembers runs, so repeated injection
    // can replace the field.
    injectManageActivitiesUseCase(instance, manageActivitiesUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so manageActivitiesUseCase on the factory must not be private. A
   * second call replaces the earlier value, and a null argument is stored as it is.
   */
  public static void injectManageActivitiesUseCase(
      ActivityDetailsViewModelFactory instance,
      ManageActivitiesUseCase manageActivitiesUseCase) {
    instance.manageActivitiesUseCase = manageActivitiesUseCase;
  }
}
