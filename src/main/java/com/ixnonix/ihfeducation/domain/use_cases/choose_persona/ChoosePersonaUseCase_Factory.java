/*
 * Creates ChoosePersonaUseCase objects whose single dependency, a ChoosePersonaRepository, comes
 * from one stored provider. get resolves that provider on each call and passes the repository to
 * newInstance, so each call constructs a new use case. newInstance can also be called directly
 * with a repository already in hand.
 */
package com.ixnonix.ihfeducation.domain.use_cases.choose_persona;

import com.ixnonix.ihfeducation.data.repositories.choose_persona.ChoosePersonaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePersonaUseCase_Factory implements Factory<ChoosePersonaUseCase> {
  private final Provider<ChoosePersonaRepository> mChoosePersonaRepositoryProvider;

  public ChoosePersonaUseCase_Factory(
      Provider<ChoosePersonaRepository> mChoosePersonaRepositoryProvider) {
    this.mChoosePersonaRepositoryProvider = mChoosePersonaRepositoryProvider;
  }

  @Override
  public ChoosePersonaUseCase get() {
    return newInstance(mChoosePersonaRepositoryProvider.get());
  }

  public static ChoosePersonaUseCase_Factory create(
      Provider<ChoosePersonaRepository> mChoosePersonaRepositoryProvider) {
    return new ChoosePersonaUseCase_Factory(mChoosePersonaRepositoryProvider);
  }

  public static ChoosePersonaUseCase newInstance(
      ChoosePersonaRepository mChoosePersonaRepository) {
    return new ChoosePersonaUseCase(mChoosePersonaRepository);
  }
}
