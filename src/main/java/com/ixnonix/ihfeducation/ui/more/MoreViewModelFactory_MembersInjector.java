/*
 * Completes a MoreViewModelFactory by injecting a MoreUseCase and a ContentPagesUseCase after
 * construction, as a Dagger MembersInjector. The constructor or create keeps both Providers.
 * injectMembers asks each for a value in turn and forwards it to a static setter that writes the
 * factory's field directly.
 */
package com.ixnonix.ihfeducation.ui.more;

import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.more.MoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreViewModelFactory_MembersInjector implements MembersInjector<MoreViewModelFactory> {
  private final Provider<MoreUseCase> mMoreUseCaseProvider;

  private final Provider<ContentPagesUseCase> mContentPageUseCaseProvider;

  public MoreViewModelFactory_MembersInjector(Provider<MoreUseCase> mMoreUseCaseProvider,
      Provider<ContentPagesUseCase> mContentPageUseCaseProvider) {
    this.mMoreUseCaseProvider = mMoreUseCaseProvider;
    this.mContentPageUseCaseProvider = mContentPageUseCaseProvider;
  }

  public static MembersInjector<MoreViewModelFactory> create(
      Provider<MoreUseCase> mMoreUseCaseProvider,
      Provider<ContentPagesUseCase> mContentPageUseCaseProvider) {
    return new MoreViewModelFactory_MembersInjector(mMoreUseCaseProvider, mContentPageUseCaseProvider);
  }

  @Override
  public void injectMembers(MoreViewModelFactory instance) {
    // The MoreUseCase is assigned first, so if the second provider throws, only this field has
    // changed.
    injectMMoreUseCase(instance, mMoreUseCaseProvider.get());
    injectMContentPageUseCase(instance, mContentPageUseCaseProvider.get());
  }

  public static void injectMMoreUseCase(MoreViewModelFactory instance, MoreUseCase mMoreUseCase) {
    instance.mMoreUseCase = mMoreUseCase;
  }

  /**
   * Takes a ContentPagesUseCase but stores it in the field named mContentPageUseCase; the setter
   * name follows the field, not the type.
   */
  public static void injectMContentPageUseCase(MoreViewModelFactory instance,
      ContentPagesUseCase mContentPageUseCase) {
    instance.mContentPageUseCase = mContentPageUseCase;
  }
}
