/*
 * Sets the rule-module use-case field and the Gson field on an existing
 * RuleModuleViewModelFactory. Both Providers are kept from construction, and each is read only
 * when injectMembers runs. That method assigns the use case first and Gson second through the
 * static setters. Each setter writes a package-visible field with no null check, so passing null
 * leaves that field null.
 */
package com.ixnonix.ihfeducation.ui.rule_module;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.domain.use_cases.rule_module.RuleModuleUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleModuleViewModelFactory_MembersInjector
        implements MembersInjector<RuleModuleViewModelFactory> {
  private final Provider<RuleModuleUseCase> mRuleModuleUseCaseProvider;

  private final Provider<Gson> mGsonProvider;

  public RuleModuleViewModelFactory_MembersInjector(
      Provider<RuleModuleUseCase> mRuleModuleUseCaseProvider, Provider<Gson> mGsonProvider) {
    this.mRuleModuleUseCaseProvider = mRuleModuleUseCaseProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<RuleModuleViewModelFactory> create(
      Provider<RuleModuleUseCase> mRuleModuleUseCaseProvider, Provider<Gson> mGsonProvider) {
    return new RuleModuleViewModelFactory_MembersInjector(mRuleModuleUseCaseProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(RuleModuleViewModelFactory instance) {
    // A failure in this get leaves mGson unassigned, since the second line never runs.
    injectMRuleModuleUseCase(instance, mRuleModuleUseCaseProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMRuleModuleUseCase(RuleModuleViewModelFactory instance,
      RuleModuleUseCase mRuleModuleUseCase) {
    instance.mRuleModuleUseCase = mRuleModuleUseCase;
  }

  public static void injectMGson(RuleModuleViewModelFactory instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
