/*
 * Supplies an existing ModuleDetailsViewModelFactory with a Gson instance and a
 * ModuleDetailsUseCase under Dagger's MembersInjector contract. The constructor stores the two
 * Providers. injectMembers reads Gson first and then the use case, passing each to a static setter
 * that assigns the matching field directly.
 */
package com.ixnonix.ihfeducation.ui.module_details;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.domain.use_cases.module_details.ModuleDetailsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleDetailsViewModelFactory_MembersInjector implements MembersInjector<ModuleDetailsViewModelFactory> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<ModuleDetailsUseCase> mModuleDetailsUseCaseProvider;

  public ModuleDetailsViewModelFactory_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<ModuleDetailsUseCase> mModuleDetailsUseCaseProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mModuleDetailsUseCaseProvider = mModuleDetailsUseCaseProvider;
  }

  public static MembersInjector<ModuleDetailsViewModelFactory> create(
      Provider<Gson> mGsonProvider, Provider<ModuleDetailsUseCase> mModuleDetailsUseCaseProvider) {
    return new ModuleDetailsViewModelFactory_MembersInjector(mGsonProvider, mModuleDetailsUseCaseProvider);
  }

  @Override
  public void injectMembers(ModuleDetailsViewModelFactory instance) {
    // Gson is assigned before the use-case provider is queried, so a failure in that second get()
    // leaves the factory with the new Gson but its old use case.
    injectMGson(instance, mGsonProvider.get());
    injectMModuleDetailsUseCase(instance, mModuleDetailsUseCaseProvider.get());
  }

  public static void injectMGson(ModuleDetailsViewModelFactory instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMModuleDetailsUseCase(ModuleDetailsViewModelFactory instance,
      ModuleDetailsUseCase mModuleDetailsUseCase) {
    instance.mModuleDetailsUseCase = mModuleDetailsUseCase;
  }
}
