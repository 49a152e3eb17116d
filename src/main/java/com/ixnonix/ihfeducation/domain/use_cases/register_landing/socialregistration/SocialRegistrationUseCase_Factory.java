/*
 * Builds SocialRegistrationUseCase objects for Dagger from a RegisterLandingRepository provider.
 * Nothing is resolved at construction. get() asks the provider for a repository at call time and
 * wraps it in a new use case through newInstance.
 */
package com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration;

import com.ixnonix.ihfeducation.data.repositories.register_landing.RegisterLandingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialRegistrationUseCase_Factory implements Factory<SocialRegistrationUseCase> {
    private final Provider<RegisterLandingRepository> mRegisterLandingRepositoryProvider;

    public SocialRegistrationUseCase_Factory(Provider<RegisterLandingRepository> mRegisterLandingRepositoryProvider) {
        this.mRegisterLandingRepositoryProvider = mRegisterLandingRepositoryProvider;
    }

    @Override
    public SocialRegistrationUseCase get() {
        return newInstance(mRegisterLandingRepositoryProvider.get());
    }

    public static SocialRegistrationUseCase_Factory create(Provider<RegisterLandingRepository> mRegisterLandingRepositoryProvider) {
        return new SocialRegistrationUseCase_Factory(mRegisterLandingRepositoryProvider);
    }

    /**
     * Direct construction path that skips the provider, for callers that already hold a
     * RegisterLandingRepository. It passes the argument straight to the use case constructor.
     */
    public static SocialRegistrationUseCase newInstance(RegisterLandingRepository registerLandingRepository) {
        return new SocialRegistrationUseCase(registerLandingRepository);
    }
}
