/*
 * Builds ActivitiesListingUseCase instances for Dagger from three providers: a Context, an
 * ActivitiesListingRepository and a UserRepository. The factory stores only the providers. Each
 * get call resolves all three and passes them to newInstance, which calls the use case constructor
 * with the arguments in that same order. No null check wraps the result, because a constructor
 * call cannot yield null.
 */
package com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.activities.activities_listing.ActivitiesListingRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesListingUseCase_Factory implements Factory<ActivitiesListingUseCase> {
  /**
   * Providers are held rather than values, so no dependency is resolved until get is called.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ActivitiesListingRepository> mActivitiesListingRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ActivitiesListingUseCase_Factory(Provider<Context> mContextProvider,
      Provider<ActivitiesListingRepository> mActivitiesListingRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mActivitiesListingRepositoryProvider = mActivitiesListingRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ActivitiesListingUseCase get() {
    // The providers are read in constructor order: context, then activities repository, then user
    // repository.
    return newInstance(mContextProvider.get(), mActivitiesListingRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  public static ActivitiesListingUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<ActivitiesListingRepository> mActivitiesListingRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ActivitiesListingUseCase_Factory(mContextProvider, mActivitiesListingRepositoryProvider, mUserRepositoryProvider);
  }

  /**
   * Public and static, so the same construction can be made from ready values without going
   * through any provider.
   */
  public static ActivitiesListingUseCase newInstance(Context mContext,
      ActivitiesListingRepository mActivitiesListingRepository, UserRepository mUserRepository) {
    return new ActivitiesListingUseCase(mContext, mActivitiesListingRepository, mUserRepository);
  }
}
