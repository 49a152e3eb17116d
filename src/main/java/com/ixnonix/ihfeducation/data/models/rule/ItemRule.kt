package com.ixnonix.ihfeducation.data.models.rule

import com.google.gson.annotations.SerializedName

/**
 * A chapter in a section's chapter list; pdf is the chapter's download link, if it has one.
 */
data class ItemRule(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("pdf")
    val pdf: String? = null
)
