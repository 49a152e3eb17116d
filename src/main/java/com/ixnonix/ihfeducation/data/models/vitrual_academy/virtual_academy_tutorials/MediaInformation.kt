/*
 * Holds one media entry's title, description and link as parsed from JSON.
 */
package com.ixnonix.ihfeducation.data.models.vitrual_academy.virtual_academy_tutorials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose matters only to a Gson built to skip unannotated fields.
 */
data class MediaInformation(
    @Expose
    @SerializedName("media_description")
    val mediaDescription: String?,
    @Expose
    @SerializedName("media_link")
    val mediaLink: String?,
    @Expose
    @SerializedName("media_title")
    val mediaTitle: String?
)
