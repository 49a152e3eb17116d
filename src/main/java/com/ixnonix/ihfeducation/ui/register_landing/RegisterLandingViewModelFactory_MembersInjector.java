/*
 * Fills three fields of an existing RegisterLandingViewModelFactory with a SocialLoginUseCase, a
 * SocialRegistrationUseCase and a ContentPagesUseCase. The three Provider objects are stored at
 * construction. injectMembers later pulls one value from each, in that order, and hands it to the
 * matching static inject method, which writes the factory's field directly.
 */
package com.ixnonix.ihfeducation.ui.register_landing;

import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.SocialRegistrationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterLandingViewModelFactory_MembersInjector implements MembersInjector<RegisterLandingViewModelFactory> {
  private final Provider<SocialLoginUseCase> mSocialLoginUseCaseProvider;

  private final Provider<SocialRegistrationUseCase> mSocialRegistrationUseCaseProvider;

  /**
   * Provides the ContentPagesUseCase written into the mIContentPagesUseCase field.
   */
  private final Provider<ContentPagesUseCase> mIContentPagesUseCaseProvider;

  public RegisterLandingViewModelFactory_MembersInjector(
      Provider<SocialLoginUseCase> mSocialLoginUseCaseProvider,
      Provider<SocialRegistrationUseCase> mSocialRegistrationUseCaseProvider,
      Provider<ContentPagesUseCase> mIContentPagesUseCaseProvider) {
    this.mSocialLoginUseCaseProvider = mSocialLoginUseCaseProvider;
    this.mSocialRegistrationUseCaseProvider = mSocialRegistrationUseCaseProvider;
    this.mIContentPagesUseCaseProvider = mIContentPagesUseCaseProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Passing them in a different order
   * would not compile, since the three Provider types differ.
   */
  public static MembersInjector<RegisterLandingViewModelFactory> create(
      Provider<SocialLoginUseCase> mSocialLoginUseCaseProvider,
      Provider<SocialRegistrationUseCase> mSocialRegistrationUseCaseProvider,
      Provider<ContentPagesUseCase> mIContentPagesUseCaseProvider) {
    return new RegisterLandingViewModelFactory_MembersInjector(mSocialLoginUseCaseProvider, mSocialRegistrationUseCaseProvider, mIContentPagesUseCaseProvider);
  }

  @Override
  public void injectMembers(RegisterLandingViewModelFactory instance) {
    // Fields are set one after another, so if a provider throws, the fields after it keep their
    // earlier values.
    injectMSocialLoginUseCase(instance, mSocialLoginUseCaseProvider.get());
    injectMSocialRegistrationUseCase(instance, mSocialRegistrationUseCaseProvider.get());
    injectMIContentPagesUseCase(instance, mIContentPagesUseCaseProvider.get());
  }

  public static void injectMSocialLoginUseCase(RegisterLandingViewModelFactory instance,
      SocialLoginUseCase mSocialLoginUseCase) {
    instance.mSocialLoginUseCase = mSocialLoginUseCase;
  }

  public static void injectMSocialRegistrationUseCase(RegisterLandingViewModelFactory instance,
      SocialRegistrationUseCase mSocialRegistrationUseCase) {
    instance.mSocialRegistrationUseCase = mSocialRegistrationUseCase;
  }

  /**
   * Like the other inject methods, this one stores the value without a null check.
   */
  public static void injectMIContentPagesUseCase(RegisterLandingViewModelFactory instance,
      ContentPagesUseCase mIContentPagesUseCase) {
    instance.mIContentPagesUseCase = mIContentPagesUseCase;
  }
}
