/*
 * Builds SetPasswordUseCase objects for Dagger from a SetPasswordRepository provider. get()
 * resolves the repository at call time and hands it to newInstance, so every call returns a
 * separate use case. The factory holds no state beyond the provider.
 */
package com.ixnonix.ihfeducation.domain.use_cases.set_password;

import com.ixnonix.ihfeducation.data.repositories.set_password.SetPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link SetPasswordUseCase}.
 * Used by Dagger.
 *
 * @see SetPasswordUseCase @see SetPasswordUseCase_Factory
 */
public final class SetPasswordUseCase_Factory implements Factory<SetPasswordUseCase> {
    private final Provider<SetPasswordRepository> mSetPasswordRepositoryProvider;

    public SetPasswordUseCase_Factory(Provider<SetPasswordRepository> setPasswordRepository) {
        this.mSetPasswordRepositoryProvider = setPasswordRepository;
    }

    @Override
    public SetPasswordUseCase get() {
        return newInstance(mSetPasswordRepositoryProvider.get());
    }

    public static SetPasswordUseCase_Factory create(Provider<SetPasswordRepository> setPasswordRepository) {
        return new SetPasswordUseCase_Factory(setPasswordRepository);
    }

    /**
     * Used by get(), and callable directly with an already obtained repository, bypassing the
     * provider.
     */
    public static SetPasswordUseCase newInstance(SetPasswordRepository setPasswordRepository) {
        return new SetPasswordUseCase(setPasswordRepository);
    }
}
