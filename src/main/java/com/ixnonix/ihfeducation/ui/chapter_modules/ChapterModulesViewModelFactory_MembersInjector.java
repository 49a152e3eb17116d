/*
 * Gives an existing ChapterModulesViewModelFactory its RuleModuleUseCase, implementing Dagger's
 * MembersInjector. The provider passed to the constructor or to create is kept. Each injectMembers
 * call takes one value from it and stores that value through the static setter.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules;

import com.ixnonix.ihfeducation.domain.use_cases.rule_module.RuleModuleUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterModulesViewModelFactory_MembersInjector
    implements MembersInjector<ChapterModulesViewModelFactory> {
  private final Provider<RuleModuleUseCase> mRuleModuleUseCaseProvider;

  public ChapterModulesViewModelFactory_MembersInjector(
      Provider<RuleModuleUseCase> mRuleModuleUseCaseProvider) {
    this.mRuleModuleUseCaseProvider = mRuleModuleUseCaseProvider;
  }

  public static MembersInjector<ChapterModulesViewModelFactory> create(
      Provider<RuleModuleUseCase> mRuleModuleUseCaseProvider) {
    return new ChapterModulesViewModelFactory_MembersInjector(mRuleModuleUseCaseProvider);
  }

  @Override
  public void injectMembers(ChapterModulesViewModelFactory instance) {
    // get is called on every injection, so each factory filled by this injector receives whatever
    // the provider returns at that moment.
    injectMRuleModuleUseCase(instance, mRuleModuleUseCaseProvider.get());
  }

  public static void injectMRuleModuleUseCase(ChapterModulesViewModelFactory instance,
      RuleModuleUseCase mRuleModuleUseCase) {
    // This overwrites any earlier value without checks.
    instance.mRuleModuleUseCase = mRuleModuleUseCase;
  }
}
