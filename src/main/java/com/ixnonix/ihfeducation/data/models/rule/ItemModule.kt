package com.ixnonix.ihfeducation.data.models.rule

import com.google.gson.annotations.SerializedName

/**
 * A module of a chapter, with the link of its video.
 */
data class ItemModule(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("youtube_link")
    val youtubeLink: String? = null
)
