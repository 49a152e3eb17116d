/*
 * Produces ChangeProfilePictureRepository objects for a Dagger object graph. Three javax.inject
 * providers, for the connection helper, the remote data source and the preferences data source,
 * are fixed at construction. Every get() resolves all three and forwards them through newInstance
 * to the repository constructor. The create and newInstance methods are static entry points: the
 * first wraps the constructor, and the second takes values that are already resolved.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.change_profile_picture;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProfilePictureRepository_Factory implements Factory<ChangeProfilePictureRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * Keeps the given providers as final fields without validating them, so a missing provider only
   * shows up as a NullPointerException inside get().
   */
  public ChangeProfilePictureRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public ChangeProfilePictureRepository get() {
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static ChangeProfilePictureRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new ChangeProfilePictureRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static ChangeProfilePictureRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new ChangeProfilePictureRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
