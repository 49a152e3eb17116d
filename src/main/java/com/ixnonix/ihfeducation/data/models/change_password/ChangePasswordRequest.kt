/*
 * Carries the old and new password, which Gson writes under the keys old_password and
 * new_password.
 */
package com.ixnonix.ihfeducation.data.models.change_password

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String

)
