/*
 * Gson body carrying a single nullable email, null unless given.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String? = null
)
