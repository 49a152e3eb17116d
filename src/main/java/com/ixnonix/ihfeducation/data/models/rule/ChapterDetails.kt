package com.ixnonix.ihfeducation.data.models.rule

import com.google.gson.annotations.SerializedName

/**
 * A chapter with one page of its modules.
 */
data class ChapterDetails(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("modules")
    val modules: ArrayList<ItemModule>? = null
) {
    /**
     * The first two modules, for the chapter's preview.
     */
    fun getTwoModules(): ArrayList<ItemModule> = ArrayList(modules.orEmpty().take(2))
}
