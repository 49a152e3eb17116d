/*
 * Hands out HomeUseCase objects built around a HomeRepository taken from the stored provider.
 * create wraps the provider, get resolves and constructs, and newInstance builds directly from a
 * given repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.home;

import com.ixnonix.ihfeducation.data.repositories.home.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<HomeRepository> mHomeRepositoryProvider;

  public HomeUseCase_Factory(Provider<HomeRepository> mHomeRepositoryProvider) {
    this.mHomeRepositoryProvider = mHomeRepositoryProvider;
  }

  @Override
  public HomeUseCase get() {
    // Nothing is cached, so each call yields a new use case.
    return newInstance(mHomeRepositoryProvider.get());
  }

  public static HomeUseCase_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeUseCase_Factory(homeRepositoryProvider);
  }

  public static HomeUseCase newInstance(HomeRepository homeRepository) {
    return new HomeUseCase(homeRepository);
  }
}
