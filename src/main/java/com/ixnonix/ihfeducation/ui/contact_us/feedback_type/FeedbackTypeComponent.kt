package com.ixnonix.ihfeducation.ui.contact_us.feedback_type

import dagger.Subcomponent

/**
 * The Factory takes no arguments, so every instance is built only from what the parent component
 * provides.
 */
@Subcomponent
interface FeedbackTypeComponent {

    // Factory to create instances of FeedbackTypeComponent
    @Subcomponent.Factory
    interface Factory {
        fun create(): FeedbackTypeComponent
    }

    // Classes that can be injected by this Component
    fun inject(mFeedbackTypeViewModelFactory: FeedbackTypeViewModelFactory)
}
