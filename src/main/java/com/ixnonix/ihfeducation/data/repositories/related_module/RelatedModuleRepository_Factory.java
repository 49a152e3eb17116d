/*
 * Creates RelatedModuleRepository objects for Dagger from four Providers: connection utilities,
 * the remote data source, the local data source and the preferences data source. Construction
 * through create or the constructor only keeps references. Each get() resolves all four and passes
 * them through newInstance to the repository constructor, so nothing is fetched before the first
 * request.
 */
package com.ixnonix.ihfeducation.data.repositories.related_module;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedModuleRepository_Factory implements Factory<RelatedModuleRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  /**
   * This is the third of the four inputs, matching the third parameter of newInstance and of the
   * repository constructor.
   */
  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public RelatedModuleRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public RelatedModuleRepository get() {
    return newInstance(
        connectionUtilsProvider.get(),
        mIRemoteDataSourceProvider.get(),
        mILocalDataSourceProvider.get(),
        mIPreferencesDataSourceProvider.get());
  }

  /**
   * Returns a fresh factory on each call; no factory instance is cached here.
   */
  public static RelatedModuleRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new RelatedModuleRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static RelatedModuleRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new RelatedModuleRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
