/*
 * Builds a FeedbackTypeViewModel from the FeedbackTypeUseCase that the application's dependency
 * component injects into this factory. injectDependencies must fill the lateinit
 * mFeedbackTypeUseCase before create runs, or create throws.
 */
package com.ixnonix.ihfeducation.ui.contact_us.feedback_type

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.feedback_type.FeedbackTypeUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class FeedbackTypeViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mFeedbackTypeUseCase: FeedbackTypeUseCase

    override fun injectDependencies(context: Context) {
        // The cast requires the application object to be IhfEducationApplication. Inside apply,
        // plain this is the application, so the labelled this hands the factory itself to inject.
        context.applicationContext.apply {
            (this as IhfEducationApplication)
                .appComponent
                .feedbackTypeComponent().create().inject(this@FeedbackTypeViewModelFactory)
        }
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Any key or modelClass gets a FeedbackTypeViewModel, cast to whatever T the caller asked
        // for.
        return FeedbackTypeViewModel(
            mFeedbackTypeUseCase,
            handle
        ) as T
    }
}
