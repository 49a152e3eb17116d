/*
 * Supplies IPreferencesDataSource by passing a Context and a Gson, each read from its own
 * provider, to AppModule.providePreferencesHelper. The constructor and create take the same three
 * arguments. get reads both providers on each call and routes through the static helper, which
 * enforces a non-null result.
 */
package com.ixnonix.ihfeducation.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.data.shared_preferences.IPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<IPreferencesDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IPreferencesDataSource get() {
    // The context provider is read before the gson provider, matching the argument order of the
    // module method.
    return providePreferencesHelper(module, contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, contextProvider, gsonProvider);
  }

  public static IPreferencesDataSource providePreferencesHelper(AppModule instance, Context context,
      Gson gson) {
    // A null from the module method is turned into an exception here rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(context, gson));
  }
}
