/*
 * Gives an existing FeedbackTypeViewModelFactory its FeedbackTypeUseCase. The provider is stored
 * once, through the constructor or create. injectMembers pulls a value from it each time and
 * passes it to the static setter, which does the only field write.
 */
package com.ixnonix.ihfeducation.ui.contact_us.feedback_type;

import com.ixnonix.ihfeducation.domain.use_cases.feedback_type.FeedbackTypeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackTypeViewModelFactory_MembersInjector
    implements MembersInjector<FeedbackTypeViewModelFactory> {
  private final Provider<FeedbackTypeUseCase> mFeedbackTypeUseCaseProvider;

  public FeedbackTypeViewModelFactory_MembersInjector(
      Provider<FeedbackTypeUseCase> mFeedbackTypeUseCaseProvider) {
    this.mFeedbackTypeUseCaseProvider = mFeedbackTypeUseCaseProvider;
  }

  /**
   * Gives the same result as the constructor, offered as a static entry point typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<FeedbackTypeViewModelFactory> create(
      Provider<FeedbackTypeUseCase> mFeedbackTypeUseCaseProvider) {
    return new FeedbackTypeViewModelFactory_MembersInjector(mFeedbackTypeUseCaseProvider);
  }

  @Override
  public void injectMembers(FeedbackTypeViewModelFactory instance) {
    // A provider that fails in get leaves the factory's field unchanged, because the setter is
    // never reached.
    injectMFeedbackTypeUseCase(instance, mFeedbackTypeUseCaseProvider.get());
  }

  public static void injectMFeedbackTypeUseCase(FeedbackTypeViewModelFactory instance,
      FeedbackTypeUseCase mFeedbackTypeUseCase) {
    // A null instance here raises NullPointerException before any state changes.
    instance.mFeedbackTypeUseCase = mFeedbackTypeUseCase;
  }
}
