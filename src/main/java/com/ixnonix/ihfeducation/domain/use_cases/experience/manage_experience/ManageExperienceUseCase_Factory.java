/*
 * Makes ManageExperienceUseCase objects from three providers, for a Context, a
 * ManageExperienceRepository and a UserRepository, held in final fields set by the constructor.
 * Nothing is resolved until get, which queries each provider once, left to right in argument
 * order, and passes the results to newInstance. That method constructs the use case, so each call
 * to get returns a new object.
 */
package com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.experience.manage_experience.ManageExperienceRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageExperienceUseCase_Factory implements Factory<ManageExperienceUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<ManageExperienceRepository> mManageExperienceRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ManageExperienceUseCase_Factory(Provider<Context> mContextProvider,
      Provider<ManageExperienceRepository> mManageExperienceRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mManageExperienceRepositoryProvider = mManageExperienceRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ManageExperienceUseCase get() {
    return newInstance(mContextProvider.get(), mManageExperienceRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  public static ManageExperienceUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<ManageExperienceRepository> mManageExperienceRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ManageExperienceUseCase_Factory(mContextProvider, mManageExperienceRepositoryProvider, mUserRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built, letting a caller construct the use case without any
   * provider. The order is the same one get uses: context, experience repository, then user
   * repository.
   */
  public static ManageExperienceUseCase newInstance(Context mContext,
      ManageExperienceRepository mManageExperienceRepository, UserRepository mUserRepository) {
    return new ManageExperienceUseCase(mContext, mManageExperienceRepository, mUserRepository);
  }
}
