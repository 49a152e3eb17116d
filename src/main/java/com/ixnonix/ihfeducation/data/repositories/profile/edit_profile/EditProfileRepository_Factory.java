/*
 * Supplies EditProfileRepository instances to a Dagger object graph. The factory keeps three
 * javax.inject providers. On each get() it resolves the connection helper, the remote data source
 * and the preferences data source, then passes them to newInstance in that order. The static
 * create and newInstance methods give the same wiring without calling the constructor or the
 * providers directly.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;
import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileRepository_Factory implements Factory<EditProfileRepository> {
  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private final Provider<IRemoteDataSource> mIRemoteDataSourceProvider;

  private final Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider;

  /**
   * The constructor only stores the references. A null provider is accepted here and fails later,
   * when get() calls it.
   */
  public EditProfileRepository_Factory(Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    this.connectionUtilsProvider = connectionUtilsProvider;
    this.mIRemoteDataSourceProvider = mIRemoteDataSourceProvider;
    this.mIPreferencesDataSourceProvider = mIPreferencesDataSourceProvider;
  }

  @Override
  public EditProfileRepository get() {
    return newInstance(connectionUtilsProvider.get(), mIRemoteDataSourceProvider.get(), mIPreferencesDataSourceProvider.get());
  }

  public static EditProfileRepository_Factory create(
      Provider<ConnectionUtils> connectionUtilsProvider,
      Provider<IRemoteDataSource> mIRemoteDataSourceProvider,
      Provider<IPreferencesDataSource> mIPreferencesDataSourceProvider) {
    return new EditProfileRepository_Factory(connectionUtilsProvider, mIRemoteDataSourceProvider, mIPreferencesDataSourceProvider);
  }

  public static EditProfileRepository newInstance(ConnectionUtils connectionUtils,
      IRemoteDataSource mIRemoteDataSource, IPreferencesDataSource mIPreferencesDataSource) {
    return new EditProfileRepository(connectionUtils, mIRemoteDataSource, mIPreferencesDataSource);
  }
}
