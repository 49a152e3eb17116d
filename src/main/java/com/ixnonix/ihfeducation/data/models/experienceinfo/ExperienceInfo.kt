package com.ixnonix.ihfeducation.data.models.experienceinfo

import com.google.gson.annotations.SerializedName

/**
 * An experience as the manage endpoint takes it. isDeleted is null for a new experience, 0 for an
 * edit and 1 for a delete.
 */
data class ExperienceInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("date_from")
    val dateFrom: String? = null,
    @SerializedName("date_to")
    val dateTo: String? = null,
    @SerializedName("is_deleted")
    val isDeleted: Int? = null
)
