/*
 * Lists three feedback kinds, each with a numeric id and a title string resource.
 */
package com.ixnonix.ihfeducation.data.models.contactUs

import androidx.annotation.StringRes
import com.ixnonix.ihfeducation.R

enum class FeedbackTypes(
    val id: Int,
    @StringRes val titleResId: Int
) {
    /**
     * The ids 0 to 2 equal each constant's ordinal.
     */
    SUGGESTION(0, R.string.suggestion),
    COMPLAINT(1, R.string.complaint),
    FEEDBACK(2, R.string.feedback)
}
