/*
 * Supplies ILocalDataSource by calling the no-argument provideLocalDataSource on the held
 * AppModule.
 */
package com.ixnonix.ihfeducation.di;

import com.ixnonix.ihfeducation.data.local.ILocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalDataSourceFactory implements Factory<ILocalDataSource> {
  private final AppModule module;

  public AppModule_ProvideLocalDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILocalDataSource get() {
    // get delegates to the static helper, so code without a factory instance gets the same module
    // call and null check through provideLocalDataSource.
    return provideLocalDataSource(module);
  }

  public static AppModule_ProvideLocalDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideLocalDataSourceFactory(module);
  }

  public static ILocalDataSource provideLocalDataSource(AppModule instance) {
    // A null result from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource());
  }
}
