/*
 * Creates IntroductionRepository objects for Dagger from three stored providers. Nothing is
 * resolved when the factory is built. Each get call fetches connection utilities, the remote
 * source and the preferences source, in that order, and forwards them to newInstance, which
 * invokes the repository constructor. create offers the same result as the public constructor, and
 * newInstance can be called directly with ready-made dependencies.
 */
package com.ixnonix.ihfeducation.data.repositories.introduction;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionRepository_Factory implements Factory<IntroductionRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public IntroductionRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public IntroductionRepository get() {
    // A fresh repository results from every call, even when the providers themselves hand back the
    // same dependency objects.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static IntroductionRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new IntroductionRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * Parameter order here mirrors the repository constructor; as each type is distinct, a swapped
   * pair would not compile.
   */
  public static IntroductionRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new IntroductionRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
