/*
 * Supplies ForceUpdateRepository objects to Dagger through its Factory interface. The constructor
 * only stores four providers, and nothing is resolved until get runs. Each get then asks every
 * provider for a value, in the order connection utilities, remote source, local source,
 * preferences source, and passes them to newInstance. Building the factory is cheap and does not
 * touch any data source. create is a static equivalent of the constructor, and newInstance builds
 * a repository directly from objects the caller has already resolved.
 */
package com.ixnonix.ihfeducation.data.repositories.force_update;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateRepository_Factory implements Factory<ForceUpdateRepository> {
  /**
   * Providers are kept rather than resolved values, and none is null-checked, so a null provider
   * only shows up as a NullPointerException inside get.
   */
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public ForceUpdateRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ForceUpdateRepository get() {
    // Returns a new repository on each call; whether the four dependencies are shared between
    // calls depends only on what each provider returns.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mILocalDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ForceUpdateRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ForceUpdateRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static ForceUpdateRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new ForceUpdateRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
