/*
 * Gson maps one quick link's id, title and link, and any of them may be null.
 */
package com.ixnonix.ihfeducation.data.models.quicklinks

import com.google.gson.annotations.SerializedName

data class ItemQuickLink(
	@SerializedName("id") val id: Int?,
	@SerializedName("title") val title: String?,
	@SerializedName("link") val link: String?
)
