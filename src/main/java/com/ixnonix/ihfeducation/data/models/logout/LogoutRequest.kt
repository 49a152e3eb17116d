/*
 * Logout request body; Gson writes the token under the device_token key.
 */
package com.ixnonix.ihfeducation.data.models.logout

import com.google.gson.annotations.SerializedName

data class LogoutRequest(@SerializedName("device_token") val token: String? = null)
