/*
 * Yields ModuleDetailsRepository objects for Dagger through a Factory that keeps three providers.
 * On every get it resolves connection utilities, then the remote source, then the preferences
 * source, and passes them to newInstance, which calls the repository constructor in that same
 * order. create is equivalent to the public constructor, and newInstance lets a caller build the
 * repository from already-resolved objects.
 */
package com.ixnonix.ihfeducation.data.repositories.module_details;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleDetailsRepository_Factory implements Factory<ModuleDetailsRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public ModuleDetailsRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ModuleDetailsRepository get() {
    // Each call ends in a new repository; sharing of the underlying sources depends solely on how
    // the providers are bound.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ModuleDetailsRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ModuleDetailsRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * Because the three parameter types differ, reordering them fails at compile time rather than
   * mixing up sources.
   */
  public static ModuleDetailsRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new ModuleDetailsRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
