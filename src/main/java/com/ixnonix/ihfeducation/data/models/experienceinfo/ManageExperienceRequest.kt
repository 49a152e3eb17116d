package com.ixnonix.ihfeducation.data.models.experienceinfo

import com.google.gson.annotations.SerializedName

/**
 * The body of the manage-experience call: one experience to add, edit or delete.
 */
data class ManageExperienceRequest(
    @SerializedName("experiences_info")
    val experienceInfo: ExperienceInfo
)
