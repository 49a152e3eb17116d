/*
 * Assembles QuickLinksRepository objects for Dagger from four javax.inject Providers: connection
 * utilities, the remote data source, the local data source and the preferences data source. The
 * constructor and create only record the providers. Each get() resolves every one of them and
 * hands the four values, in constructor order, to newInstance, which invokes the repository
 * constructor.
 */
package com.ixnonix.ihfeducation.data.repositories.quick_links;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLinksRepository_Factory implements Factory<QuickLinksRepository> {
  /**
   * The four provider fields are final and never reassigned, so one factory always feeds the same
   * providers into every repository it builds.
   */
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public QuickLinksRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public QuickLinksRepository get() {
    // Java evaluates these arguments left to right, so the local data source is resolved after the
    // remote one and before preferences. A provider that throws stops construction, and no
    // repository is returned.
    return newInstance(
        connectionUtilsProvider.get(),
        mIRemoteDataSourceProvider.get(),
        mILocalDataSourceProvider.get(),
        mIPreferencesDataSourceProvider.get());
  }

  public static QuickLinksRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new QuickLinksRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * Each parameter has a different type, so passing a source in the wrong slot would not
   * type-check.
   */
  public static QuickLinksRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new QuickLinksRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
