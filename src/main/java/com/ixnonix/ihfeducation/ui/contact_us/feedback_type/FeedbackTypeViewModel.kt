/*
 * Exposes the use case's feedback types as Single values for the fragment. Each method calls the
 * use case synchronously and wraps the result in Single.just. This means the list is read when the
 * method is called, not when the Single is subscribed to.
 */
package com.ixnonix.ihfeducation.ui.contact_us.feedback_type

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.domain.use_cases.feedback_type.IFeedbackTypeUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import io.reactivex.Single

class FeedbackTypeViewModel(
    private val mFeedbackTypeUseCase: IFeedbackTypeUseCase,
    handle: SavedStateHandle
) : BaseViewModel(
    handle = handle,
    mFeedbackTypeUseCase
) {

    private fun getFeedbackTypes(): List<FeedBackItem> = mFeedbackTypeUseCase.getFeedbackTypes()

    fun getFeedbackTypesList(
    ): Single<List<FeedBackItem>> {
        return Single.just(getFeedbackTypes())
    }
    fun updateFeedbackTypesList(item:FeedBackItem): Single<List<FeedBackItem>> {
        val items = getFeedbackTypes()
        // Every item whose id matches the clicked item's id is marked selected, and all others are
        // cleared. For example, ids 1, 2, 3 with item 2 clicked give false, true, false.
        items.forEach {
            it.isSelected = it.id==item.id
        }
        return Single.just(items)
    }


}
