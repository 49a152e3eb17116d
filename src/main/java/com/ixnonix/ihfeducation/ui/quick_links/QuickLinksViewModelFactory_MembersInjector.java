/*
 * Sets the mQuickLinksUseCase field of an existing QuickLinksViewModelFactory from a Provider
 * captured by the constructor or by create.
 */
package com.ixnonix.ihfeducation.ui.quick_links;

import com.ixnonix.ihfeducation.domain.use_cases.quick_links.QuickLinksUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLinksViewModelFactory_MembersInjector implements MembersInjector<QuickLinksViewModelFactory> {
  private final Provider<QuickLinksUseCase> mQuickLinksUseCaseProvider;

  public QuickLinksViewModelFactory_MembersInjector(
      Provider<QuickLinksUseCase> mQuickLinksUseCaseProvider) {
    this.mQuickLinksUseCaseProvider = mQuickLinksUseCaseProvider;
  }

  public static MembersInjector<QuickLinksViewModelFactory> create(
      Provider<QuickLinksUseCase> mQuickLinksUseCaseProvider) {
    return new QuickLinksViewModelFactory_MembersInjector(mQuickLinksUseCaseProvider);
  }

  @Override
  public void injectMembers(QuickLinksViewModelFactory instance) {
    // The provider is consulted only here, so the value reflects the provider's state at injection
    // time rather than when the injector was made.
    injectMQuickLinksUseCase(instance, mQuickLinksUseCaseProvider.get());
  }

  public static void injectMQuickLinksUseCase(QuickLinksViewModelFactory instance,
      QuickLinksUseCase mQuickLinksUseCase) {
    // No null check before the write.
    instance.mQuickLinksUseCase = mQuickLinksUseCase;
  }
}
