/*
 * Supplies the ChoosePersonaUseCase field of an already built ChoosePersonaViewModelFactory. The
 * stored provider is asked for a value on each injectMembers call, and the value goes through the
 * static setter. Callers that already hold a use case can call that setter directly.
 */
package com.ixnonix.ihfeducation.ui.choose_persona;

import com.ixnonix.ihfeducation.domain.use_cases.choose_persona.ChoosePersonaUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePersonaViewModelFactory_MembersInjector
    implements MembersInjector<ChoosePersonaViewModelFactory> {
  private final Provider<ChoosePersonaUseCase> mChoosePersonaUseCaseProvider;

  /**
   * The constructor only stores the provider, and nothing is fetched from it until injectMembers
   * runs.
   */
  public ChoosePersonaViewModelFactory_MembersInjector(
      Provider<ChoosePersonaUseCase> mChoosePersonaUseCaseProvider) {
    this.mChoosePersonaUseCaseProvider = mChoosePersonaUseCaseProvider;
  }

  public static MembersInjector<ChoosePersonaViewModelFactory> create(
      Provider<ChoosePersonaUseCase> mChoosePersonaUseCaseProvider) {
    return new ChoosePersonaViewModelFactory_MembersInjector(mChoosePersonaUseCaseProvider);
  }

  @Override
  public void injectMembers(ChoosePersonaViewModelFactory instance) {
    injectMChoosePersonaUseCase(instance, mChoosePersonaUseCaseProvider.get());
  }

  public static void injectMChoosePersonaUseCase(ChoosePersonaViewModelFactory instance,
      ChoosePersonaUseCase mChoosePersonaUseCase) {
    // Injecting the same factory again replaces the earlier use case.
    instance.mChoosePersonaUseCase = mChoosePersonaUseCase;
  }
}
