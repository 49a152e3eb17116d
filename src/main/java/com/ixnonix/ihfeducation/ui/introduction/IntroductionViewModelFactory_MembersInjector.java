/*
 * Fills the IntroductionViewModelFactory's use-case field through Dagger's MembersInjector
 * interface. The constructor keeps the Provider, and each injectMembers call takes one value from
 * it and stores it through the static setter. That setter assigns the field directly, so the field
 * must be reachable from this package.
 */
package com.ixnonix.ihfeducation.ui.introduction;

import com.ixnonix.ihfeducation.domain.use_cases.introduction.IntroductionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroductionViewModelFactory_MembersInjector implements MembersInjector<IntroductionViewModelFactory> {
  private final Provider<IntroductionUseCase> mIntroductionUseCaseProvider;

  public IntroductionViewModelFactory_MembersInjector(
      Provider<IntroductionUseCase> mIntroductionUseCaseProvider) {
    this.mIntroductionUseCaseProvider = mIntroductionUseCaseProvider;
  }

  public static MembersInjector<IntroductionViewModelFactory> create(
      Provider<IntroductionUseCase> mIntroductionUseCaseProvider) {
    return new IntroductionViewModelFactory_MembersInjector(mIntroductionUseCaseProvider);
  }

  @Override
  public void injectMembers(IntroductionViewModelFactory instance) {
    // With a null instance, get() still runs here, and the NullPointerException comes only from
    // the assignment inside the setter.
    injectMIntroductionUseCase(instance, mIntroductionUseCaseProvider.get());
  }

  public static void injectMIntroductionUseCase(IntroductionViewModelFactory instance,
      IntroductionUseCase mIntroductionUseCase) {
    instance.mIntroductionUseCase = mIntroductionUseCase;
  }
}
