package com.ixnonix.ihfeducation.data.models.loginresponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.ActivityRecord
import kotlinx.parcelize.Parcelize

/**
 * One of the user's activity records.
 */
@Parcelize
data class Activity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {

    /**
     * The record the manage endpoint takes to delete this activity.
     */
    fun deleteActivityRequest(): ActivityRecord =
        ActivityRecord(id = id, title = title, description = description, isDeleted = 1)
}
