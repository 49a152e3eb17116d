/*
 * Declares a synchronous lookup that returns the available feedback type items.
 */
package com.ixnonix.ihfeducation.domain.use_cases.feedback_type

import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import java.util.ArrayList

interface IFeedbackTypeUseCase : IBaseUseCase{
    fun getFeedbackTypes() : ArrayList<FeedBackItem>
}
