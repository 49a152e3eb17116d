/*
 * Supplies IRemoteDataSource by handing an ApiInterface from apiInterfaceProvider to
 * AppModule.provideRemoteDataSource. The provider is only read inside get, so building this
 * factory does not resolve the ApiInterface.
 */
package com.ixnonix.ihfeducation.di;

import com.ixnonix.ihfeducation.data.remote.IRemoteDataSource;
import com.ixnonix.ihfeducation.retrofit.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteDataSourceFactory implements Factory<IRemoteDataSource> {
  private final AppModule module;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public AppModule_ProvideRemoteDataSourceFactory(AppModule module,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IRemoteDataSource get() {
    // Each get resolves the ApiInterface from its provider again and makes a new call to the
    // module.
    return provideRemoteDataSource(module, apiInterfaceProvider.get());
  }

  public static AppModule_ProvideRemoteDataSourceFactory create(AppModule module,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new AppModule_ProvideRemoteDataSourceFactory(module, apiInterfaceProvider);
  }

  public static IRemoteDataSource provideRemoteDataSource(AppModule instance,
      ApiInterface apiInterface) {
    // A null from the module method becomes an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(apiInterface));
  }
}
