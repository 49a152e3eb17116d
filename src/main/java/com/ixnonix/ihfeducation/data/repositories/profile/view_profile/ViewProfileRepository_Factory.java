/*
 * Builds ViewProfileRepository objects for a Dagger object graph. The factory holds three
 * javax.inject providers: the connection helper, the remote data source and the preferences data
 * source. A call to get() resolves each one and forwards the values through newInstance to the
 * repository constructor. The static create wraps the constructor, and newInstance works from
 * values that are already resolved.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.view_profile;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewProfileRepository_Factory implements Factory<ViewProfileRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * Performs no validation. A null provider is kept and causes a NullPointerException only once
   * get() calls it.
   */
  public ViewProfileRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ViewProfileRepository get() {
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ViewProfileRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ViewProfileRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static ViewProfileRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new ViewProfileRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
