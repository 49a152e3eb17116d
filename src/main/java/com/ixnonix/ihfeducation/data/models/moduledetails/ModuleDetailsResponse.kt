/*
 * Gson model of one module's details, with helpers for the video id and for showing more related
 * topics.
 */
package com.ixnonix.ihfeducation.data.models.moduledetails

import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.utils.Constants

data class ModuleDetailsResponse(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("youtube_link") val youtubeLink: String,
    @SerializedName("related_modules") val relatedModules: RelatedModules,
) {
    fun getYoutubeId(): String? {
        return Constants.URL.getYoutubeVideoId(youtubeLink)
    }

    /**
     * A missing totalCount counts as zero, so a total of 3 gives true and a total of 2 or null
     * gives false.
     */
    fun shouldShowMoreRelatedTopics(): Boolean {
        return (relatedModules.totalCount ?: 0) > 2
    }
}
