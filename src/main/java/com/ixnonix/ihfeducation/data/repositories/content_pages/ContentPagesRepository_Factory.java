/*
 * Supplies ContentPagesRepository instances through Dagger's Factory contract. Providers for the
 * connection helper, the remote data source and the preferences source are captured once. get()
 * resolves all three on every call and then hands them to newInstance, which calls the repository
 * constructor directly.
 */
package com.ixnonix.ihfeducation.data.repositories.content_pages;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPagesRepository_Factory implements Factory<ContentPagesRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public ContentPagesRepository_Factory(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ContentPagesRepository get() {
    // Nothing is stored between calls, so each call returns a distinct repository. Any sharing of
    // the connection helper or data sources comes only from how the providers themselves behave.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ContentPagesRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ContentPagesRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static ContentPagesRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    // newInstance skips providers entirely, so a caller that already holds concrete objects can
    // build the repository without a Dagger graph. Its parameters match the repository constructor
    // one for one.
    return new ContentPagesRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
