package com.ixnonix.ihfeducation.data.models.view_profile

import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.loginresponse.User

/**
 * The profile call's result.
 */
data class ViewProfileResponse(
    @SerializedName("user")
    val user: User? = null
)
