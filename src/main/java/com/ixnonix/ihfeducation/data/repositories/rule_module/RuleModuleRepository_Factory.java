/*
 * Builds RuleModuleRepository objects for Dagger from Providers for connection utilities, the
 * remote data source, the local data source and the preferences data source. create and the
 * constructor just store the four providers. Each get() call pulls one value from each provider
 * and feeds them, in constructor order, into newInstance, which calls new on the repository.
 */
package com.ixnonix.ihfeducation.data.repositories.rule_module;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;
import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleModuleRepository_Factory implements Factory<RuleModuleRepository> {
  /**
   * The provider fields are final, so every repository from this factory draws its dependencies
   * from the same four providers.
   */
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<ILocalDataSource> mILocalDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public RuleModuleRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mILocalDataSourceProvider = mILocalDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public RuleModuleRepository get() {
    // No result is cached, so two get() calls yield two separate RuleModuleRepository objects,
    // even when the providers hand back shared dependencies.
    return newInstance(
        connectionUtilsProvider.get(),
        mIRemoteDataSourceProvider.get(),
        mILocalDataSourceProvider.get(),
        mIPreferencesDataSourceProvider.get());
  }

  public static RuleModuleRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<ILocalDataSource> mILocalDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new RuleModuleRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mILocalDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * The parameter order mirrors the repository constructor, and because the types are distinct, a
   * reordering would not type-check.
   */
  public static RuleModuleRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, ILocalDataSource mILocalDataSource,
      IPreferencesDataSource mIPreferencesDataSource) {
    return new RuleModuleRepository(connectionUtils, mIRemoteDataSource, mILocalDataSource, mIPreferencesDataSource);
  }
}
