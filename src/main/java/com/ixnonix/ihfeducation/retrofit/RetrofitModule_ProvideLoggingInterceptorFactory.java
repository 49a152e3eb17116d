/*
 * Supplies the HttpLoggingInterceptor binding for Dagger. It has no dependencies, so get() only
 * calls provideLoggingInterceptor on the stored RetrofitModule.
 */
package com.ixnonix.ihfeducation.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static RetrofitModule_ProvideLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(RetrofitModule instance) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // being handed on to the code that depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
