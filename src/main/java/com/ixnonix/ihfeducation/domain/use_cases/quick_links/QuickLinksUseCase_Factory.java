/*
 * Builds QuickLinksUseCase objects for Dagger. get() pulls a QuickLinksRepository from the stored
 * provider and hands it to newInstance, which constructs the use case, so repeated get() calls
 * produce separate use case objects.
 */
package com.ixnonix.ihfeducation.domain.use_cases.quick_links;

import com.ixnonix.ihfeducation.data.repositories.quick_links.QuickLinksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link QuickLinksUseCase}.
 * Used by Dagger.
 *
 * @see QuickLinksUseCase @see QuickLinksUseCase_Factory
 */
public final class QuickLinksUseCase_Factory implements Factory<QuickLinksUseCase> {
    private final Provider<QuickLinksRepository> mQuickLinksRepositoryProvider;

    public QuickLinksUseCase_Factory(Provider<QuickLinksRepository> mQuickLinksRepositoryProvider) {
        this.mQuickLinksRepositoryProvider = mQuickLinksRepositoryProvider;
    }

    @Override
    public QuickLinksUseCase get() {
        // The repository is requested here, not in the constructor, so any failure from the
        // provider surfaces only when a use case is requested.
        return newInstance(mQuickLinksRepositoryProvider.get());
    }

    public static QuickLinksUseCase_Factory create(Provider<QuickLinksRepository> QuickLinksRepositoryProvider) {
        return new QuickLinksUseCase_Factory(QuickLinksRepositoryProvider);
    }

    public static QuickLinksUseCase newInstance(QuickLinksRepository quickLinksRepository) {
        return new QuickLinksUseCase(quickLinksRepository);
    }
}
