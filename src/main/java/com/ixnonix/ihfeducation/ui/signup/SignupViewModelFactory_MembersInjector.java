/*
 * Fills five use-case fields on an existing SignupViewModelFactory: social login, sign-up, content
 * pages, social registration and login. The five Providers arrive in that order through the
 * constructor or create. injectMembers reads them in the same order and passes each result to its
 * own static setter. The setters are plain assignments to package-visible fields, so a caller can
 * set any single field without touching the others. Nothing here checks for null or for earlier
 * values, and a second injectMembers call replaces all five.
 */
package com.ixnonix.ihfeducation.ui.signup;

import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.SocialRegistrationUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.signup.SignupUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupViewModelFactory_MembersInjector
    implements MembersInjector<SignupViewModelFactory> {
  /**
   * Each Provider is held for the life of this injector and is queried only inside injectMembers.
   */
  private final Provider<SocialLoginUseCase> mSocialLoginUseCaseProvider;

  private final Provider<SignupUseCase> mSingupUseCaseProvider;

  private final Provider<ContentPagesUseCase> mContentPagesUseCaseProvider;

  private final Provider<SocialRegistrationUseCase> mSocialRegistrationUseCaseProvider;

  private final Provider<LoginUseCase> mLoginUseCaseProvider;

  public SignupViewModelFactory_MembersInjector(
      Provider<SocialLoginUseCase> mSocialLoginUseCaseProvider,
      Provider<SignupUseCase> mSingupUseCaseProvider,
      Provider<ContentPagesUseCase> mContentPagesUseCaseProvider,
      Provider<SocialRegistrationUseCase> mSocialRegistrationUseCaseProvider,
      Provider<LoginUseCase> mLoginUseCaseProvider) {
    this.mSocialLoginUseCaseProvider = mSocialLoginUseCaseProvider;
    this.mSingupUseCaseProvider = mSingupUseCaseProvider;
    this.mContentPagesUseCaseProvider = mContentPagesUseCaseProvider;
    this.mSocialRegistrationUseCaseProvider = mSocialRegistrationUseCaseProvider;
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
  }

  /**
   * Behaves the same as the constructor; the arguments follow its five parameters, and their
   * distinct types make a mismatched order fail to compile.
   */
  public static MembersInjector<SignupViewModelFactory> create(
      Provider<SocialLoginUseCase> mSocialLoginUseCaseProvider,
      Provider<SignupUseCase> mSingupUseCaseProvider,
      Provider<ContentPagesUseCase> mContentPagesUseCaseProvider,
      Provider<SocialRegistrationUseCase> mSocialRegistrationUseCaseProvider,
      Provider<LoginUseCase> mLoginUseCaseProvider) {
    return new SignupViewModelFactory_MembersInjector(mSocialLoginUseCaseProvider, mSingupUseCaseProvider, mContentPagesUseCaseProvider, mSocialRegistrationUseCaseProvider, mLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(SignupViewModelFactory instance) {
    // The five assignments run one after another. If one Provider's get throws, the fields before
    // it are already set and the ones after it keep their old values. For example, a failure in
    // mContentPagesUseCaseProvider leaves mSocialLoginUseCase and mSingupUseCase assigned but not
    // the last three.
    injectMSocialLoginUseCase(instance, mSocialLoginUseCaseProvider.get());
    injectMSingupUseCase(instance, mSingupUseCaseProvider.get());
    injectMContentPagesUseCase(instance, mContentPagesUseCaseProvider.get());
    injectMSocialRegistrationUseCase(instance, mSocialRegistrationUseCaseProvider.get());
    injectMLoginUseCase(instance, mLoginUseCaseProvider.get());
  }

  public static void injectMSocialLoginUseCase(SignupViewModelFactory instance,
      SocialLoginUseCase mSocialLoginUseCase) {
    instance.mSocialLoginUseCase = mSocialLoginUseCase;
  }

  public static void injectMSingupUseCase(SignupViewModelFactory instance,
      SignupUseCase mSingupUseCase) {
    instance.mSingupUseCase = mSingupUseCase;
  }

  public static void injectMContentPagesUseCase(SignupViewModelFactory instance,
      ContentPagesUseCase mContentPagesUseCase) {
    instance.mContentPagesUseCase = mContentPagesUseCase;
  }

  public static void injectMSocialRegistrationUseCase(SignupViewModelFactory instance,
      SocialRegistrationUseCase mSocialRegistrationUseCase) {
    instance.mSocialRegistrationUseCase = mSocialRegistrationUseCase;
  }

  public static void injectMLoginUseCase(SignupViewModelFactory instance,
      LoginUseCase mLoginUseCase) {
    instance.mLoginUseCase = mLoginUseCase;
  }
}
