/*
 * Turns three injected providers into ManageExperienceRepository instances, following Dagger's
 * Factory interface so the graph can call get() whenever it needs a repository. Each get() fetches
 * values from the connection, remote and preferences providers and passes them unchanged, in
 * constructor order, to newInstance.
 */
package com.ixnonix.ihfeducation.data.repositories.experience.manage_experience;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageExperienceRepository_Factory implements Factory<ManageExperienceRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  public ManageExperienceRepository_Factory(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ManageExperienceRepository get() {
    // No instance is kept, so repeated get() calls produce separate repositories. If a single
    // shared repository is needed, that must be arranged outside this factory.
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ManageExperienceRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ManageExperienceRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static ManageExperienceRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    // The static helper makes the constructor call itself, so callers that already hold the three
    // dependencies can bypass the providers.
    return new ManageExperienceRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
