/*
 * Sets the Gson field and the rule-chapter use-case field on an existing
 * RuleChapterViewModelFactory. The constructor, or the equivalent static create, stores one
 * Provider per field. injectMembers then calls each Provider's get and passes the results to the
 * static setters, Gson first and the use case second. The setters assign package-visible fields
 * directly, so either can also be called alone to set just one field.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.domain.use_cases.rule_chapter.RuleChapterUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleChapterViewModelFactory_MembersInjector
        implements MembersInjector<RuleChapterViewModelFactory> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<RuleChapterUseCase> mRuleModuleUseCaseProvider;

  public RuleChapterViewModelFactory_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<RuleChapterUseCase> mRuleModuleUseCaseProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mRuleModuleUseCaseProvider = mRuleModuleUseCaseProvider;
  }

  public static MembersInjector<RuleChapterViewModelFactory> create(Provider<Gson> mGsonProvider,
      Provider<RuleChapterUseCase> mRuleModuleUseCaseProvider) {
    return new RuleChapterViewModelFactory_MembersInjector(mGsonProvider, mRuleModuleUseCaseProvider);
  }

  @Override
  public void injectMembers(RuleChapterViewModelFactory instance) {
    // If mGsonProvider.get throws, mRuleModuleUseCase on the instance is left unchanged, because
    // the next line never runs.
    injectMGson(instance, mGsonProvider.get());
    injectMRuleModuleUseCase(instance, mRuleModuleUseCaseProvider.get());
  }

  public static void injectMGson(RuleChapterViewModelFactory instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMRuleModuleUseCase(RuleChapterViewModelFactory instance,
      RuleChapterUseCase mRuleModuleUseCase) {
    instance.mRuleModuleUseCase = mRuleModuleUseCase;
  }
}
