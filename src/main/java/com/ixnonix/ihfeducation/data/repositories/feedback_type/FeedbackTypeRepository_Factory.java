/*
 * Builds FeedbackTypeRepository instances for Dagger. Unlike the other repository factories in
 * this package tree, it supplies four dependencies, adding a local data source between the remote
 * and preferences sources. Its constructor or create() stores one provider per dependency. get()
 * resolves all four on each call and forwards them to newInstance, which constructs the
 * repository.
 */
package com.ixnonix.ihfeducation.data.repositories.feedback_type;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackTypeRepository_Factory implements Factory<FeedbackTypeRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  /**
   * The local data source provider is this factory's extra dependency. It is third in every
   * parameter list here, matching the third parameter of the repository constructor.
   */
  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public FeedbackTypeRepository_Factory(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public FeedbackTypeRepository get() {
    // All four providers are queried on every call and no result is cached. Each get() therefore
    // returns a new repository and resolves the local data source again as well.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mILocalDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static FeedbackTypeRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new FeedbackTypeRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static FeedbackTypeRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new FeedbackTypeRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
