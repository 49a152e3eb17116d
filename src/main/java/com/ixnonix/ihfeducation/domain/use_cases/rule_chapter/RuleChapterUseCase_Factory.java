/*
 * Builds RuleChapterUseCase objects for Dagger from a RuleChapterRepository provider. get() calls
 * the provider each time and passes its result to newInstance, which constructs a new use case, so
 * no use case is cached here.
 */
package com.ixnonix.ihfeducation.domain.use_cases.rule_chapter;

import com.ixnonix.ihfeducation.data.repositories.rule_chapter.RuleChapterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link RuleChapterUseCase}.
 * Used by Dagger.
 *
 * @see RuleChapterUseCase @see RuleChapterUseCase_Factory
 */
public final class RuleChapterUseCase_Factory implements Factory<RuleChapterUseCase> {
    /**
     * Provider of RuleChapterRepository, assigned once in the constructor and read only in get().
     */
    private final Provider<RuleChapterRepository> mRuleModuleRepositoryProvider;

    public RuleChapterUseCase_Factory(Provider<RuleChapterRepository> ruleModuleRepository) {
        this.mRuleModuleRepositoryProvider = ruleModuleRepository;
    }

    @Override
    public RuleChapterUseCase get() {
        return newInstance(mRuleModuleRepositoryProvider.get());
    }

    public static RuleChapterUseCase_Factory create(Provider<RuleChapterRepository> ruleModuleRepository) {
        return new RuleChapterUseCase_Factory(ruleModuleRepository);
    }

    public static RuleChapterUseCase newInstance(RuleChapterRepository ruleModuleRepository) {
        return new RuleChapterUseCase(ruleModuleRepository);
    }
}
