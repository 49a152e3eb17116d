/*
 * Returns the feedback types straight from FeedbackTypeRepository, with no mapping, cancellation
 * or status wrapping.
 */
package com.ixnonix.ihfeducation.domain.use_cases.feedback_type

import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.data.repositories.feedback_type.FeedbackTypeRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import java.util.ArrayList

import javax.inject.Inject

class FeedbackTypeUseCase @Inject constructor(private val mFeedbackTypeRepository: FeedbackTypeRepository) : BaseUseCase(mFeedbackTypeRepository),IFeedbackTypeUseCase{

    /**
     * Synchronous: the list is returned directly rather than through a Single.
     */
    override fun getFeedbackTypes(): ArrayList<FeedBackItem> {
        return mFeedbackTypeRepository.getFeedbackTypes()
    }
}
