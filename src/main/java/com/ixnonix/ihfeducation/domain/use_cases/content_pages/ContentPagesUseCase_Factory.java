/*
 * Provides ContentPagesUseCase objects that depend only on a ContentPagesRepository, taken from a
 * provider stored at construction. Each get call resolves the provider again and builds a new use
 * case through newInstance. Callers that already hold a repository can use newInstance directly,
 * without the factory.
 */
package com.ixnonix.ihfeducation.domain.use_cases.content_pages;

import com.ixnonix.ihfeducation.data.repositories.content_pages.ContentPagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPagesUseCase_Factory implements Factory<ContentPagesUseCase> {
  private final Provider<ContentPagesRepository> mContentPagesRepositoryProvider;

  public ContentPagesUseCase_Factory(
      Provider<ContentPagesRepository> mContentPagesRepositoryProvider) {
    this.mContentPagesRepositoryProvider = mContentPagesRepositoryProvider;
  }

  @Override
  public ContentPagesUseCase get() {
    return newInstance(mContentPagesRepositoryProvider.get());
  }

  public static ContentPagesUseCase_Factory create(
      Provider<ContentPagesRepository> mContentPagesRepositoryProvider) {
    return new ContentPagesUseCase_Factory(mContentPagesRepositoryProvider);
  }

  public static ContentPagesUseCase newInstance(
      ContentPagesRepository mContentPagesRepository) {
    return new ContentPagesUseCase(mContentPagesRepository);
  }
}
