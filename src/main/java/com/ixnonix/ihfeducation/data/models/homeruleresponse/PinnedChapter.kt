/*
 * Holds a pinned chapter's id, image, title and section title, mapped from JSON by Gson and
 * parcelable, all nullable.
 */
package com.ixnonix.ihfeducation.data.models.homeruleresponse

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PinnedChapter(
    @SerializedName("id") val id: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("sectionTitle") val sectionTitle: String?,
    @SerializedName("title") val title: String?
) : Parcelable
