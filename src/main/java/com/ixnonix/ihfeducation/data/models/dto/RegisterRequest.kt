/*
 * Gson body carrying email, full name and password; each defaults to an empty string.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("full_name")
    val full_name: String = "",
    @SerializedName("password")
    val password: String = ""
)
