/*
 * Builds MyExperienceInfoUseCase objects from a Context, a MyExperienceInfoRepository and a
 * UserRepository, each supplied by a provider that the constructor stores without resolving. get
 * is the only member that queries the providers. It asks each for a value once per call and
 * forwards the three results to newInstance, which invokes the use case constructor, so no
 * instance is shared between calls.
 */
package com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.experience.my_experience_info.MyExperienceInfoRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyExperienceInfoUseCase_Factory implements Factory<MyExperienceInfoUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<MyExperienceInfoRepository> mMyExperienceInfoRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public MyExperienceInfoUseCase_Factory(Provider<Context> mContextProvider,
      Provider<MyExperienceInfoRepository> mMyExperienceInfoRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mMyExperienceInfoRepositoryProvider = mMyExperienceInfoRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public MyExperienceInfoUseCase get() {
    return newInstance(mContextProvider.get(), mMyExperienceInfoRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor: the returned factory holds the same three providers and
   * resolves nothing until get is called.
   */
  public static MyExperienceInfoUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<MyExperienceInfoRepository> mMyExperienceInfoRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new MyExperienceInfoUseCase_Factory(mContextProvider, mMyExperienceInfoRepositoryProvider, mUserRepositoryProvider);
  }

  public static MyExperienceInfoUseCase newInstance(Context mContext,
      MyExperienceInfoRepository mMyExperienceInfoRepository, UserRepository mUserRepository) {
    return new MyExperienceInfoUseCase(mContext, mMyExperienceInfoRepository, mUserRepository);
  }
}
