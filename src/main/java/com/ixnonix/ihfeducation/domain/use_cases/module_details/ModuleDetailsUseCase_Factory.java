/*
 * Builds ModuleDetailsUseCase instances from a ModuleDetailsRepository resolved through a provider
 * kept in a final field. create turns a provider into a factory, get resolves and then calls
 * newInstance, and newInstance is the single place that invokes the use case constructor.
 */
package com.ixnonix.ihfeducation.domain.use_cases.module_details;

import com.ixnonix.ihfeducation.data.repositories.module_details.ModuleDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleDetailsUseCase_Factory implements Factory<ModuleDetailsUseCase> {
  private final Provider<ModuleDetailsRepository> mModuleDetailsRepositoryProvider;

  public ModuleDetailsUseCase_Factory(
      Provider<ModuleDetailsRepository> mModuleDetailsRepositoryProvider) {
    this.mModuleDetailsRepositoryProvider = mModuleDetailsRepositoryProvider;
  }

  @Override
  public ModuleDetailsUseCase get() {
    // A fresh use case results on every call; none is cached.
    return newInstance(mModuleDetailsRepositoryProvider.get());
  }

  public static ModuleDetailsUseCase_Factory create(
      Provider<ModuleDetailsRepository> moduleDetailsRepositoryProvider) {
    return new ModuleDetailsUseCase_Factory(moduleDetailsRepositoryProvider);
  }

  public static ModuleDetailsUseCase newInstance(
      ModuleDetailsRepository moduleDetailsRepository) {
    return new ModuleDetailsUseCase(moduleDetailsRepository);
  }
}
