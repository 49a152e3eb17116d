/*
 * Contract for getting the feedback type list synchronously as a mutable ArrayList.
 */
package com.ixnonix.ihfeducation.data.repositories.feedback_type

import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IFeedbackTypeRepository: IBaseRepository
{
    fun getFeedbackTypes(): java.util.ArrayList<FeedBackItem>
}
