/*
 * Produces RegisterLandingRepository objects for Dagger from Providers for connection utilities,
 * the remote data source and the preferences data source. The providers are stored at construction
 * and only resolved in get(). That method forwards one fresh lookup from each provider into
 * newInstance and so into the repository constructor.
 */
package com.ixnonix.ihfeducation.data.repositories.register_landing;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterLandingRepository_Factory implements Factory<RegisterLandingRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * No null checks happen here, so a missing provider only surfaces later, when get() calls it.
   */
  public RegisterLandingRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public RegisterLandingRepository get() {
    return newInstance(
        connectionUtilsProvider.get(),
        mIRemoteDataSourceProvider.get(),
        mIPreferencesDataSourceProvider.get());
  }

  /**
   * A static shortcut equal to the public constructor; it returns a new factory on every call
   * rather than a shared one.
   */
  public static RegisterLandingRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new RegisterLandingRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * Builds the repository directly from already-resolved objects, with no provider involved.
   */
  public static RegisterLandingRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new RegisterLandingRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
