/*
 * Fills the use-case field of an already built RelatedModuleViewModelFactory. injectMembers asks
 * the stored Provider for a value on each call and hands it to the static setter, which writes the
 * field directly. Because the write is a plain field assignment from this package, that field
 * cannot be private.
 */
package com.ixnonix.ihfeducation.ui.related_module;

import com.ixnonix.ihfeducation.domain.use_cases.related_module.RelatedModuleUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedModuleViewModelFactory_MembersInjector
        implements MembersInjector<RelatedModuleViewModelFactory> {
  /**
   * Queried again on every injectMembers call, not once at construction.
   */
  private final Provider<RelatedModuleUseCase> mRelatedModuleUseCaseProvider;

  public RelatedModuleViewModelFactory_MembersInjector(
      Provider<RelatedModuleUseCase> mRelatedModuleUseCaseProvider) {
    this.mRelatedModuleUseCaseProvider = mRelatedModuleUseCaseProvider;
  }

  public static MembersInjector<RelatedModuleViewModelFactory> create(
      Provider<RelatedModuleUseCase> mRelatedModuleUseCaseProvider) {
    return new RelatedModuleViewModelFactory_MembersInjector(mRelatedModuleUseCaseProvider);
  }

  @Override
  public void injectMembers(RelatedModuleViewModelFactory instance) {
    injectMRelatedModuleUseCase(instance, mRelatedModuleUseCaseProvider.get());
  }

  public static void injectMRelatedModuleUseCase(RelatedModuleViewModelFactory instance,
      RelatedModuleUseCase mRelatedModuleUseCase) {
    instance.mRelatedModuleUseCase = mRelatedModuleUseCase;
  }
}
