/*
 * Builds RuleModuleUseCase objects for Dagger from a RuleModuleRepository provider. The
 * constructor and the static create method only store the provider. Each get() call asks it for a
 * repository and returns a new use case built by newInstance.
 */
package com.ixnonix.ihfeducation.domain.use_cases.rule_module;

import com.ixnonix.ihfeducation.data.repositories.rule_module.RuleModuleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link RuleModuleUseCase}.
 * Used by Dagger.
 *
 * @see RuleModuleUseCase @see RuleModuleUseCase_Factory
 */
public final class RuleModuleUseCase_Factory implements Factory<RuleModuleUseCase> {
    private final Provider<RuleModuleRepository> mRuleModuleRepositoryProvider;

    public RuleModuleUseCase_Factory(Provider<RuleModuleRepository> ruleModuleRepository) {
        this.mRuleModuleRepositoryProvider = ruleModuleRepository;
    }

    @Override
    public RuleModuleUseCase get() {
        // A null provider given to the constructor is not detected there. The NullPointerException
        // appears here, on the first get() call.
        return newInstance(mRuleModuleRepositoryProvider.get());
    }

    public static RuleModuleUseCase_Factory create(Provider<RuleModuleRepository> ruleModuleRepository) {
        return new RuleModuleUseCase_Factory(ruleModuleRepository);
    }

    public static RuleModuleUseCase newInstance(RuleModuleRepository ruleModuleRepository) {
        return new RuleModuleUseCase(ruleModuleRepository);
    }
}
