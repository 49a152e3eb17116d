/*
 * Creates MoreRepository objects for Dagger from four stored providers. Unlike the force-update
 * factory, the preferences source comes before the local source here, matching this repository's
 * constructor. get resolves the providers in that order, connection utilities, remote,
 * preferences, local, and passes them to newInstance. create mirrors the public constructor, and
 * newInstance builds a repository from values the caller already holds.
 */
package com.ixnonix.ihfeducation.data.repositories.more;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreRepository_Factory implements Factory<MoreRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  /**
   * The constructor's parameter order matches the order of the stored fields and of newInstance;
   * keeping all three aligned keeps create, get and direct construction consistent.
   */
  public MoreRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
  }

  @Override
  public MoreRepository get() {
    // All four providers are asked on every call, so each get builds a new repository, and an
    // exception from any provider aborts the whole call.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get(), mILocalDataSourceProvider.get());
  }

  public static MoreRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider) {
    return new MoreRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider, mILocalDataSourceProvider);
  }

  /**
   * Each of the four parameter types is distinct, so swapping the preferences and local sources
   * would fail to compile instead of passing the wrong object.
   */
  public static MoreRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource,
      ILocalDataSource mILocalDataSource) {
    return new MoreRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource, mILocalDataSource);
  }
}
