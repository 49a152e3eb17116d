/*
 * Provides MyExperienceInfoRepository objects to Dagger. A factory instance holds providers for
 * ConnectionUtils, IRemoteDataSource and IPreferencesDataSource. get() resolves each one and hands
 * the three results to newInstance, which calls the repository constructor and returns the new
 * object.
 */
package com.ixnonix.ihfeducation.data.repositories.experience.my_experience_info;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyExperienceInfoRepository_Factory implements Factory<MyExperienceInfoRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public MyExperienceInfoRepository_Factory(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    // These assignments only record the providers and resolve nothing yet. Building the factory
    // therefore cannot fail because a dependency is unavailable; such failures appear later, in
    // get().
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public MyExperienceInfoRepository get() {
    // Providers are called left to right to match the constructor's parameter order. Any change to
    // that constructor's parameters must be mirrored here and in newInstance.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static MyExperienceInfoRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new MyExperienceInfoRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static MyExperienceInfoRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new MyExperienceInfoRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
