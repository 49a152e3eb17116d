/*
 * A Parcelable feedback option with an id, a title string resource and a selection flag that
 * starts false.
 */
package com.ixnonix.ihfeducation.data.models.contactUs

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedBackItem(
    val id:Int,
    @StringRes val title:Int,
    var isSelected:Boolean = false
): Parcelable
