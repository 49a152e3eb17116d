/*
 * Supplies RuleChapterRepository objects to Dagger, built from Providers for connection utilities,
 * the remote data source, the local data source and the preferences data source. The providers are
 * kept as final fields. On every call, get() asks each one for a value and hands the four results
 * to newInstance, the only place in this class where the repository constructor is called.
 */
package com.ixnonix.ihfeducation.data.repositories.rule_chapter;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleChapterRepository_Factory implements Factory<RuleChapterRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * The providers are accepted as given without any check, so a null provider is only detected
   * once get() runs.
   */
  public RuleChapterRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public RuleChapterRepository get() {
    // With Java's left-to-right argument order, connection utilities are resolved first and
    // preferences last. If any provider throws, the remaining ones are not queried.
    return newInstance(
        connectionUtilsProvider.get(),
        mIRemoteDataSourceProvider.get(),
        mILocalDataSourceProvider.get(),
        mIPreferencesDataSourceProvider.get());
  }

  public static RuleChapterRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new RuleChapterRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * Usable without a factory when all four dependency objects already exist.
   */
  public static RuleChapterRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new RuleChapterRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
