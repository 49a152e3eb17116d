/*
 * Supplies ConnectionUtils to Dagger by asking AppModule for one, built from a Context that is
 * read from contextProvider on each get call.
 */
package com.ixnonix.ihfeducation.di;

import android.content.Context;

import com.ixnonix.ihfeducation.utils.ConnectionUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityFactory implements Factory<ConnectionUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionUtils get() {
    // A Context is fetched from the provider and the module is called again on every get; nothing
    // is cached in this factory.
    return provideConnectivity(module, contextProvider.get());
  }

  public static AppModule_ProvideConnectivityFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityFactory(module, contextProvider);
  }

  public static ConnectionUtils provideConnectivity(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivity(context));
  }
}
