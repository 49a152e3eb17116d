/*
 * Supplies FeedbackTypeUseCase instances to Dagger by pulling a FeedbackTypeRepository from a held
 * provider and handing it to the use case constructor. The static create wraps a provider into the
 * factory, get does the lookup and construction on demand, and newInstance builds from a
 * repository the caller already has.
 */
package com.ixnonix.ihfeducation.domain.use_cases.feedback_type;

import com.ixnonix.ihfeducation.data.repositories.feedback_type.FeedbackTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackTypeUseCase_Factory implements Factory<FeedbackTypeUseCase> {
  private final Provider<FeedbackTypeRepository> mFeedbackTypeRepositoryProvider;

  public FeedbackTypeUseCase_Factory(
      Provider<FeedbackTypeRepository> mFeedbackTypeRepositoryProvider) {
    this.mFeedbackTypeRepositoryProvider = mFeedbackTypeRepositoryProvider;
  }

  @Override
  public FeedbackTypeUseCase get() {
    // A new use case object is built on every call.
    return newInstance(mFeedbackTypeRepositoryProvider.get());
  }

  public static FeedbackTypeUseCase_Factory create(
      Provider<FeedbackTypeRepository> feedbackTypeRepositoryProvider) {
    return new FeedbackTypeUseCase_Factory(feedbackTypeRepositoryProvider);
  }

  public static FeedbackTypeUseCase newInstance(FeedbackTypeRepository feedbackTypeRepository) {
    return new FeedbackTypeUseCase(feedbackTypeRepository);
  }
}
