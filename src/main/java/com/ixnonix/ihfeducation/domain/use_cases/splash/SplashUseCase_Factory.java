/*
 * Supplies SplashUseCase objects for Dagger from three dependencies: a SplashRepository, a
 * LoginUseCase and a SocialLoginUseCase, each behind its own provider. get() resolves all three
 * and hands them to newInstance, which passes them to the constructor.
 */
package com.ixnonix.ihfeducation.domain.use_cases.splash;

import com.ixnonix.ihfeducation.data.repositories.splash.SplashRepository;
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  private final Provider<SplashRepository> mSplashRepositoryProvider;

  private final Provider<LoginUseCase> mLoginUserCaseProvider;

  private final Provider<SocialLoginUseCase> mSocialLoginUserCaseProvider;

  /**
   * Only stores the three providers and calls none of them, so no dependency is resolved until
   * get() runs.
   */
  public SplashUseCase_Factory(Provider<SplashRepository> mSplashRepositoryProvider,
      Provider<LoginUseCase> mLoginUserCaseProvider,
      Provider<SocialLoginUseCase> mSocialLoginUserCaseProvider) {
    this.mSplashRepositoryProvider = mSplashRepositoryProvider;
    this.mLoginUserCaseProvider = mLoginUserCaseProvider;
    this.mSocialLoginUserCaseProvider = mSocialLoginUserCaseProvider;
  }

  @Override
  public SplashUseCase get() {
    // Java evaluates the arguments left to right, in constructor parameter order. If any provider
    // throws, the exception leaves get() before a SplashUseCase is constructed.
    return newInstance(mSplashRepositoryProvider.get(), mLoginUserCaseProvider.get(), mSocialLoginUserCaseProvider.get());
  }

  public static SplashUseCase_Factory create(Provider<SplashRepository> mSplashRepositoryProvider,
      Provider<LoginUseCase> mLoginUserCaseProvider,
      Provider<SocialLoginUseCase> mSocialLoginUserCaseProvider) {
    return new SplashUseCase_Factory(mSplashRepositoryProvider, mLoginUserCaseProvider, mSocialLoginUserCaseProvider);
  }

  public static SplashUseCase newInstance(SplashRepository mSplashRepository,
      LoginUseCase mLoginUserCase, SocialLoginUseCase mSocialLoginUserCase) {
    return new SplashUseCase(mSplashRepository, mLoginUserCase, mSocialLoginUserCase);
  }
}
