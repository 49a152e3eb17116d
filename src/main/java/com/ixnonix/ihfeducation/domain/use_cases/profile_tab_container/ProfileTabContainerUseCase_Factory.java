/*
 * Builds ProfileTabContainerUseCase objects for Dagger from a single ProfileTabContainerRepository
 * provider. The provider is held unchanged and consulted only when get() runs, so each call yields
 * a new use case around whatever repository the provider returns at that time.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container;

import com.ixnonix.ihfeducation.data.repositories.profile_tab_container.ProfileTabContainerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link ProfileTabContainerUseCase}.
 * Used by Dagger.
 *
 * @see ProfileTabContainerUseCase @see ProfileTabContainerUseCase_Factory
 */
public final class ProfileTabContainerUseCase_Factory implements Factory<ProfileTabContainerUseCase> {

    private final Provider<ProfileTabContainerRepository> mProfileTabContainerRepositoryProvider;

    public ProfileTabContainerUseCase_Factory(Provider<ProfileTabContainerRepository> mProfileTabContainerRepositoryProvider) {
        this.mProfileTabContainerRepositoryProvider = mProfileTabContainerRepositoryProvider;
    }

    @Override
    public ProfileTabContainerUseCase get() {
        return newInstance(mProfileTabContainerRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, so callers can obtain the factory without naming the
     * constructor. It does no checking or caching.
     */
    public static ProfileTabContainerUseCase_Factory create(Provider<ProfileTabContainerRepository> mProfileTabContainerRepositoryProvider) {
        return new ProfileTabContainerUseCase_Factory(mProfileTabContainerRepositoryProvider);
    }

    public static ProfileTabContainerUseCase newInstance(ProfileTabContainerRepository profileTabContainerRepository) {
        return new ProfileTabContainerUseCase(profileTabContainerRepository);
    }
}
