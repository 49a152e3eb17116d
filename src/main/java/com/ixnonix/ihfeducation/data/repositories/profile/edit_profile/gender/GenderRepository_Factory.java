/*
 * Creates GenderRepository objects for a Dagger object graph from four javax.inject providers.
 * Besides the connection helper, remote data source and preferences data source, this repository
 * also needs a local data source. Each get() resolves the four providers and passes the values
 * through newInstance to the constructor. The static create and newInstance methods mirror the
 * constructor and the repository constructor.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.gender;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderRepository_Factory implements Factory<GenderRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * Stores the four providers unchecked. A null one is accepted and fails only when get() reaches
   * it.
   */
  public GenderRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public GenderRepository get() {
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mILocalDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static GenderRepository_Factory create(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new GenderRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static GenderRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new GenderRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
