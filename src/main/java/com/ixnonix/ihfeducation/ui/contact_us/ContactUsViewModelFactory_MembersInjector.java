/*
 * Injects a ContactUsUseCase into an existing ContactUsViewModelFactory. The constructor and
 * create both keep a single provider. injectMembers fetches from it and leaves the write to the
 * static setter, so the field assignment lives in one place.
 */
package com.ixnonix.ihfeducation.ui.contact_us;

import com.ixnonix.ihfeducation.domain.use_cases.contact_us.ContactUsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsViewModelFactory_MembersInjector
    implements MembersInjector<ContactUsViewModelFactory> {
  /**
   * The field is final, so one injector draws from the same provider for every factory it fills.
   */
  private final Provider<ContactUsUseCase> mContactUsUseCaseProvider;

  public ContactUsViewModelFactory_MembersInjector(
      Provider<ContactUsUseCase> mContactUsUseCaseProvider) {
    this.mContactUsUseCaseProvider = mContactUsUseCaseProvider;
  }

  public static MembersInjector<ContactUsViewModelFactory> create(
      Provider<ContactUsUseCase> mContactUsUseCaseProvider) {
    return new ContactUsViewModelFactory_MembersInjector(mContactUsUseCaseProvider);
  }

  @Override
  public void injectMembers(ContactUsViewModelFactory instance) {
    injectMContactUsUseCase(instance, mContactUsUseCaseProvider.get());
  }

  public static void injectMContactUsUseCase(ContactUsViewModelFactory instance,
      ContactUsUseCase mContactUsUseCase) {
    // This assigns straight into the package-visible field, and a null instance raises
    // NullPointerException.
    instance.mContactUsUseCase = mContactUsUseCase;
  }
}
