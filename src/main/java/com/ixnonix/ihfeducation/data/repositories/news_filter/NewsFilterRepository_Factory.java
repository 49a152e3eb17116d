/*
 * Builds NewsFilterRepository objects for a Dagger object graph. Three javax.inject providers are
 * kept from construction. Each get() call draws one value from every provider and hands them to
 * newInstance, which calls the repository constructor. The static create method is another way to
 * build the factory, and newInstance can build a repository from values that are already resolved.
 */
package com.ixnonix.ihfeducation.data.repositories.news_filter;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFilterRepository_Factory implements Factory<NewsFilterRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * The providers are stored without checks, so a null provider only fails, with a
   * NullPointerException, when get() first dereferences it.
   */
  public NewsFilterRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public NewsFilterRepository get() {
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static NewsFilterRepository_Factory create(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new NewsFilterRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static NewsFilterRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new NewsFilterRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
