/*
 * Builds ProfileTabContainerRepository objects for Dagger from three javax.inject Providers:
 * connection utilities, the remote data source and the preferences data source. The constructor
 * and create only store the providers without resolving any of them. Each later get() pulls one
 * value from every provider and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.ixnonix.ihfeducation.data.repositories.profile_tab_container;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileTabContainerRepository_Factory implements Factory<ProfileTabContainerRepository> {
  /**
   * The provider is held unresolved and never null-checked, so a null provider only shows up as a
   * NullPointerException when get() first dereferences it.
   */
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public ProfileTabContainerRepository_Factory(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ProfileTabContainerRepository get() {
    // The providers are asked left to right, connection utilities first. No result is cached here,
    // so two get() calls give two distinct repository objects.
    return newInstance(
        connectionUtilsProvider.get(),
        mIRemoteDataSourceProvider.get(),
        mIPreferencesDataSourceProvider.get());
  }

  public static ProfileTabContainerRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ProfileTabContainerRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  /**
   * Takes ready objects instead of providers, so a caller that already holds the three
   * dependencies can skip the provider lookup.
   */
  public static ProfileTabContainerRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new ProfileTabContainerRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
