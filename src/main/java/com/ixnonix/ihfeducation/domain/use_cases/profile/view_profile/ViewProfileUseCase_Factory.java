/*
 * Builds ViewProfileUseCase objects for Dagger from three providers: an Android Context, a
 * ViewProfileRepository and a UserRepository. The constructor and create only store the providers.
 * get() asks each provider for a value and passes the three results to newInstance, which calls
 * the use case constructor, so every get() returns a new use case.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.view_profile;

import android.content.Context;

import com.ixnonix.ihfeducation.data.repositories.profile.view_profile.ViewProfileRepository;
import com.ixnonix.ihfeducation.data.repositories.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a companion class for use case {@link ViewProfileUseCase}.
 * Used by Dagger.
 *
 * @see ViewProfileUseCase @see ViewProfileUseCase_Factory
 */
public final class ViewProfileUseCase_Factory implements Factory<ViewProfileUseCase> {
    private final Provider<Context> mContextProvider;
    private final Provider<ViewProfileRepository> mViewProfileRepositoryProvider;
    private final Provider<UserRepository> mUserRepositoryProvider;

    public ViewProfileUseCase_Factory(Provider<Context> mContextProvider,
                                      Provider<ViewProfileRepository> mViewProfileRepositoryProvider,
                                      Provider<UserRepository> mUserRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mViewProfileRepositoryProvider = mViewProfileRepositoryProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    @Override
    public ViewProfileUseCase get() {
        // Java evaluates the arguments left to right, so the context provider is queried first,
        // then the profile repository provider and then the user repository provider. An exception
        // from one provider stops the later ones from being called.
        return newInstance(mContextProvider.get(), mViewProfileRepositoryProvider.get(), mUserRepositoryProvider.get());
    }

    public static ViewProfileUseCase_Factory create(Provider<Context> mContextProvider,
                                                    Provider<ViewProfileRepository> mViewProfileRepositoryProvider,
                                                    Provider<UserRepository> mUserRepositoryProvider) {
        return new ViewProfileUseCase_Factory(mContextProvider, mViewProfileRepositoryProvider, mUserRepositoryProvider);
    }

    /**
     * Takes already resolved dependencies in the same order as the use case constructor, so code
     * can build the use case without any Provider.
     */
    public static ViewProfileUseCase newInstance(Context context,
                                                 ViewProfileRepository viewProfileRepository,
                                                 UserRepository userRepository) {
        return new ViewProfileUseCase(context, viewProfileRepository, userRepository);
    }
}
