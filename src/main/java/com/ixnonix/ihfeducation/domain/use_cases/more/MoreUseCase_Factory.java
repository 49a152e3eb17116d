/*
 * Supplies MoreUseCase objects built on a MoreRepository from the held provider. create wraps the
 * provider, get resolves and builds, and newInstance builds from a ready repository.
 */
package com.ixnonix.ihfeducation.domain.use_cases.more;

import com.ixnonix.ihfeducation.data.repositories.more.MoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreUseCase_Factory implements Factory<MoreUseCase> {
  private final Provider<MoreRepository> mMoreRepositoryProvider;

  public MoreUseCase_Factory(Provider<MoreRepository> mMoreRepositoryProvider) {
    this.mMoreRepositoryProvider = mMoreRepositoryProvider;
  }

  @Override
  public MoreUseCase get() {
    // Nothing is cached, so two calls give two distinct use case objects.
    return newInstance(mMoreRepositoryProvider.get());
  }

  public static MoreUseCase_Factory create(Provider<MoreRepository> moreRepositoryProvider) {
    return new MoreUseCase_Factory(moreRepositoryProvider);
  }

  public static MoreUseCase newInstance(MoreRepository moreRepository) {
    return new MoreUseCase(moreRepository);
  }
}
