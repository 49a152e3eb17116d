/*
 * Builds ContactUsUseCase objects from a ContactUsRepository and a UserRepository, each reached
 * through a provider kept in a final field. get resolves the contact repository first and the user
 * repository second, then hands both to newInstance, which constructs a new use case each time.
 * create and the constructor do the same setup.
 */
package com.ixnonix.ihfeducation.domain.use_cases.contact_us;

import com.ixnonix.ihfeducation.data.repositories.contact_us.ContactUsRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsUseCase_Factory implements Factory<ContactUsUseCase> {
  private final Provider<ContactUsRepository> mContactUsRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ContactUsUseCase_Factory(Provider<ContactUsRepository> mContactUsRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mContactUsRepositoryProvider = mContactUsRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ContactUsUseCase get() {
    return newInstance(mContactUsRepositoryProvider.get(), mUserRepositoryProvider.get());
  }

  /**
   * Static form of the constructor that only wraps the two providers without resolving them.
   */
  public static ContactUsUseCase_Factory create(
      Provider<ContactUsRepository> mContactUsRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ContactUsUseCase_Factory(mContactUsRepositoryProvider, mUserRepositoryProvider);
  }

  public static ContactUsUseCase newInstance(ContactUsRepository mContactUsRepository,
      UserRepository mUserRepository) {
    return new ContactUsUseCase(mContactUsRepository, mUserRepository);
  }
}
