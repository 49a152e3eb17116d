/*
 * Wires three dependencies into an existing HomeViewModelFactory: a HomeUseCase, a UserUseCase and
 * a Gson instance. Each has its own Provider, captured by the constructor or create. injectMembers
 * fetches them in that fixed order and routes each through a matching static setter that assigns
 * the factory's field. Nothing is validated, so a provider that returns null leaves that field
 * null.
 */
package com.ixnonix.ihfeducation.ui.home;

import com.google.gson.Gson;
import com.ixnonix.ihfeducation.domain.use_cases.home.HomeUseCase;
import com.ixnonix.ihfeducation.domain.use_cases.user.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModelFactory_MembersInjector implements MembersInjector<HomeViewModelFactory> {
  private final Provider<HomeUseCase> mHomeUseCaseProvider;

  private final Provider<UserUseCase> mUserUseCaseProvider;

  private final Provider<Gson> mGsonProvider;

  public HomeViewModelFactory_MembersInjector(Provider<HomeUseCase> mHomeUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider, Provider<Gson> mGsonProvider) {
    this.mHomeUseCaseProvider = mHomeUseCaseProvider;
    this.mUserUseCaseProvider = mUserUseCaseProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<HomeViewModelFactory> create(
      Provider<HomeUseCase> mHomeUseCaseProvider, Provider<UserUseCase> mUserUseCaseProvider,
      Provider<Gson> mGsonProvider) {
    return new HomeViewModelFactory_MembersInjector(mHomeUseCaseProvider, mUserUseCaseProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(HomeViewModelFactory instance) {
    // Values are fetched one at a time, so if a later provider throws, the fields already set keep
    // their new values and the rest keep their previous ones.
    injectMHomeUseCase(instance, mHomeUseCaseProvider.get());
    injectMUserUseCase(instance, mUserUseCaseProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMHomeUseCase(HomeViewModelFactory instance, HomeUseCase mHomeUseCase) {
    instance.mHomeUseCase = mHomeUseCase;
  }

  public static void injectMUserUseCase(HomeViewModelFactory instance, UserUseCase mUserUseCase) {
    instance.mUserUseCase = mUserUseCase;
  }

  public static void injectMGson(HomeViewModelFactory instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
