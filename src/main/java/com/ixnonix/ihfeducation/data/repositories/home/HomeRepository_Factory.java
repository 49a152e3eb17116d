/*
 * Produces HomeRepository objects for Dagger by holding providers for connection utilities, the
 * remote source and the preferences source. get resolves all three on every call and passes them
 * through newInstance to the repository constructor. create wraps the constructor, and newInstance
 * allows construction from values that are already resolved, bypassing the providers.
 */
package com.ixnonix.ihfeducation.data.repositories.home;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * Only stores the providers and never calls them, so creating this factory never triggers
   * construction of the connection utilities or of either data source.
   */
  public HomeRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    // Arguments are fetched left to right; a failure in an earlier provider stops the later ones
    // from being asked.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new HomeRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static HomeRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new HomeRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
