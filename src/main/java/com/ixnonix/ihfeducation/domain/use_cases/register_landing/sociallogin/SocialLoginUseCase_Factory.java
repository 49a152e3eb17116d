/*
 * Builds SocialLoginUseCase objects for Dagger from a RegisterLandingRepository provider, the same
 * repository type the social registration factory uses. get() asks the provider for a repository
 * and passes it to newInstance, so each call yields a new use case.
 */
package com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin;

import com.ixnonix.ihfeducation.data.repositories.register_landing.RegisterLandingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so Dagger can obtain SocialLoginUseCase instances through
 * get() without calling the use case constructor itself.
 */
public final class SocialLoginUseCase_Factory implements Factory<SocialLoginUseCase> {
    private final Provider<RegisterLandingRepository> mRegisterLandingRepositoryProvider;

    public SocialLoginUseCase_Factory(Provider<RegisterLandingRepository> mRegisterLandingRepositoryProvider) {
        this.mRegisterLandingRepositoryProvider = mRegisterLandingRepositoryProvider;
    }

    @Override
    public SocialLoginUseCase get() {
        return newInstance(mRegisterLandingRepositoryProvider.get());
    }

    public static SocialLoginUseCase_Factory create(Provider<RegisterLandingRepository> mRegisterLandingRepositoryProvider) {
        return new SocialLoginUseCase_Factory(mRegisterLandingRepositoryProvider);
    }

    public static SocialLoginUseCase newInstance(RegisterLandingRepository registerLandingRepository) {
        return new SocialLoginUseCase(registerLandingRepository);
    }
}
