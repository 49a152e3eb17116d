/*
 * Produces ManageActivitiesUseCase objects from three providers: one for a Context, one for a
 * ManageActivitiesRepository and one for a UserRepository. The constructor only stores the
 * providers. Each get call then asks every provider for a value and hands the three results to
 * newInstance, which calls the use case constructor. So every call yields a new use case, and
 * nothing is cached here.
 */
package com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.activities.manage_activities.ManageActivitiesRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageActivitiesUseCase_Factory implements Factory<ManageActivitiesUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<ManageActivitiesRepository> mManageActivitiesRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ManageActivitiesUseCase_Factory(Provider<Context> mContextProvider,
      Provider<ManageActivitiesRepository> mManageActivitiesRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mManageActivitiesRepositoryProvider = mManageActivitiesRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ManageActivitiesUseCase get() {
    // Java evaluates arguments left to right, so the Context provider is queried first and the
    // UserRepository provider last, once each per call.
    return newInstance(mContextProvider.get(), mManageActivitiesRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  public static ManageActivitiesUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<ManageActivitiesRepository> mManageActivitiesRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ManageActivitiesUseCase_Factory(mContextProvider, mManageActivitiesRepositoryProvider, mUserRepositoryProvider);
  }

  public static ManageActivitiesUseCase newInstance(Context mContext,
      ManageActivitiesRepository mManageActivitiesRepository, UserRepository mUserRepository) {
    return new ManageActivitiesUseCase(mContext, mManageActivitiesRepository, mUserRepository);
  }
}
