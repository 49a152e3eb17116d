/*
 * Supplies the OkHttpClient binding for Dagger. get() pulls an HttpLoggingInterceptor from its
 * provider and passes it, together with the stored RetrofitModule, to the module's provideOkHttp.
 * The interceptor must therefore be resolvable before a client can be built.
 */
package com.ixnonix.ihfeducation.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RetrofitModule_ProvideOkHttpFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module, httpLoggingInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttp(RetrofitModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // If provideOkHttp returns null, Dagger's precondition check throws a NullPointerException at
    // once instead of returning the null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(httpLoggingInterceptor));
  }
}
