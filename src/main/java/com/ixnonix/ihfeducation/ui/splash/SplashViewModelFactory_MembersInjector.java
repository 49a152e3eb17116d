/*
 * Sets the splash use-case field and the force-update use-case field on an existing
 * SplashViewModelFactory. The two Providers are stored at construction, by the constructor or the
 * equivalent create, and are read only when injectMembers runs. That method assigns the splash use
 * case before the force-update one through the static setters. Those setters write package-visible
 * fields directly, so either can be called alone.
 */
package com.ixnonix.ihfeducation.ui.splash;

import com.ixnonix.ihfeducation.domain.use_cases.force_update.ForceUpdateUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.splash.SplashUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModelFactory_MembersInjector
    implements MembersInjector<SplashViewModelFactory> {
  private final Provider<SplashUseCase> mSplashUseCaseProvider;

  private final Provider<ForceUpdateUseCase> mForceUpdateUseCaseProvider;

  public SplashViewModelFactory_MembersInjector(Provider<SplashUseCase> mSplashUseCaseProvider,
      Provider<ForceUpdateUseCase> mForceUpdateUseCaseProvider) {
    this.mSplashUseCaseProvider = mSplashUseCaseProvider;
    this.mForceUpdateUseCaseProvider = mForceUpdateUseCaseProvider;
  }

  public static MembersInjector<SplashViewModelFactory> create(
      Provider<SplashUseCase> mSplashUseCaseProvider,
      Provider<ForceUpdateUseCase> mForceUpdateUseCaseProvider) {
    return new SplashViewModelFactory_MembersInjector(mSplashUseCaseProvider, mForceUpdateUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashViewModelFactory instance) {
    // Values are fetched at this point, not when the injector was built, so each call gets
    // whatever its Provider returns at that time.
    injectMSplashUseCase(instance, mSplashUseCaseProvider.get());
    injectMForceUpdateUseCase(instance, mForceUpdateUseCaseProvider.get());
  }

  public static void injectMSplashUseCase(SplashViewModelFactory instance,
      SplashUseCase mSplashUseCase) {
    instance.mSplashUseCase = mSplashUseCase;
  }

  public static void injectMForceUpdateUseCase(SplashViewModelFactory instance,
      ForceUpdateUseCase mForceUpdateUseCase) {
    instance.mForceUpdateUseCase = mForceUpdateUseCase;
  }
}
