/*
 * Creates EmailVerificationRepository objects on demand for Dagger. create() and the public
 * constructor only keep three providers. get() then resolves them into a ConnectionUtils, an
 * IRemoteDataSource and an IPreferencesDataSource and forwards them to newInstance, which does
 * nothing but call the constructor.
 */
package com.ixnonix.ihfeducation.data.repositories.email_verification;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailVerificationRepository_Factory implements Factory<EmailVerificationRepository> {
  /**
   * The provider fields are final and never replaced, so every repository this factory makes draws
   * on the same three providers.
   */
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public EmailVerificationRepository_Factory(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public EmailVerificationRepository get() {
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static EmailVerificationRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    // create() is equivalent to calling the constructor and adds no checks, so null providers are
    // accepted here and fail only once get() calls them.
    return new EmailVerificationRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static EmailVerificationRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new EmailVerificationRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
