/*
 * Builds ForgotPasswordRepository instances for Dagger from three stored providers: connection
 * utilities, remote source and preferences source. Each call to get asks every provider once, left
 * to right, and hands the results to newInstance, which calls the repository constructor in the
 * same order. No local data source is involved. create and the public constructor are
 * interchangeable ways to obtain the factory.
 */
package com.ixnonix.ihfeducation.data.repositories.forgot_password;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordRepository_Factory implements Factory<ForgotPasswordRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public ForgotPasswordRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ForgotPasswordRepository get() {
    // Every call resolves all three providers again and yields a distinct repository object, so
    // callers that need one shared instance must scope it elsewhere.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ForgotPasswordRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ForgotPasswordRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static ForgotPasswordRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    // The three parameter types all differ, so a reordered argument list fails to compile instead
    // of wiring in the wrong source.
    return new ForgotPasswordRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
