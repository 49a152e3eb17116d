/*
 * Fills two fields of an existing ActivitiesListingViewModelFactory for Dagger:
 * mActivitiesListingUseCase and mManageActivityUseCase. injectMembers resolves one use case from
 * each provider and assigns it through the static inject methods. Those methods write the fields
 * directly from this class, so the fields must be reachable within the package and cannot be
 * private.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing;

import com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing.ActivitiesListingUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesListingViewModelFactory_MembersInjector implements MembersInjector<ActivitiesListingViewModelFactory> {
  private final Provider<ActivitiesListingUseCase> mActivitiesListingUseCaseProvider;

  private final Provider<ManageActivitiesUseCase> mManageActivityUseCaseProvider;

  public ActivitiesListingViewModelFactory_MembersInjector(
      Provider<ActivitiesListingUseCase> mActivitiesListingUseCaseProvider,
      Provider<ManageActivitiesUseCase> mManageActivityUseCaseProvider) {
    this.mActivitiesListingUseCaseProvider = mActivitiesListingUseCaseProvider;
    this.mManageActivityUseCaseProvider = mManageActivityUseCaseProvider;
  }

  public static MembersInjector<ActivitiesListingViewModelFactory> create(
      Provider<ActivitiesListingUseCase> mActivitiesListingUseCaseProvider,
      Provider<ManageActivitiesUseCase> mManageActivityUseCaseProvider) {
    return new ActivitiesListingViewModelFactory_MembersInjector(mActivitiesListingUseCaseProvider, mManageActivityUseCaseProvider);
  }

  @Override
  public void injectMembers(ActivitiesListingViewModelFactory instance) {
    // The listing use case is assigned before the manage use case. If the second provider throws,
    // the instance is left with only the first field set.
    injectMActivitiesListingUseCase(instance, mActivitiesListingUseCaseProvider.get());
    injectMManageActivityUseCase(instance, mManageActivityUseCaseProvider.get());
  }

  /**
   * This method is static, so a caller that already holds a use case can set the field without a
   * provider. Any earlier value in the field is overwritten.
   */
  public static void injectMActivitiesListingUseCase(
      ActivitiesListingViewModelFactory instance,
      ActivitiesListingUseCase mActivitiesListingUseCase) {
    instance.mActivitiesListingUseCase = mActivitiesListingUseCase;
  }

  public static void injectMManageActivityUseCase(
      ActivitiesListingViewModelFactory instance,
      ManageActivitiesUseCase mManageActivityUseCase) {
    instance.mManageActivityUseCase = mManageActivityUseCase;
  }
}
