/*
 * Builds RelatedModuleUseCase objects for Dagger from a RelatedModuleRepository provider. The
 * constructor and create both only store the provider. get() resolves a repository from it on each
 * call and passes it to newInstance, so each request produces a new use case object.
 */
package com.ixnonix.ihfeducation.domain.use_cases.related_module;

import com.ixnonix.ihfeducation.data.repositories.related_module.RelatedModuleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link RelatedModuleUseCase}.
 * Used by Dagger.
 *
 * @see RelatedModuleUseCase @see RelatedModuleUseCase_Factory
 */
public final class RelatedModuleUseCase_Factory implements Factory<RelatedModuleUseCase> {
    private final Provider<RelatedModuleRepository> mRelatedModuleRepositoryProvider;

    /**
     * The argument is a Provider, not a repository. It is stored as it is and not called until
     * get().
     */
    public RelatedModuleUseCase_Factory(Provider<RelatedModuleRepository> relatedModuleRepository) {
        this.mRelatedModuleRepositoryProvider = relatedModuleRepository;
    }

    @Override
    public RelatedModuleUseCase get() {
        return newInstance(mRelatedModuleRepositoryProvider.get());
    }

    public static RelatedModuleUseCase_Factory create(Provider<RelatedModuleRepository> relatedModuleRepository) {
        return new RelatedModuleUseCase_Factory(relatedModuleRepository);
    }

    public static RelatedModuleUseCase newInstance(RelatedModuleRepository relatedModuleRepository) {
        return new RelatedModuleUseCase(relatedModuleRepository);
    }
}
