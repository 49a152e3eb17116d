/*
 * Gson wrapper for related modules: the server's total arrives under totalcount and the listed
 * ItemModule entries under result, and either may be null.
 */
package com.ixnonix.ihfeducation.data.models.moduledetails

import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.rule.ItemModule

data class RelatedModules(
    @SerializedName(value = "totalcount") val totalCount: Int?,
    @SerializedName(value = "result") var relatedTopics: ArrayList<ItemModule>?
)
