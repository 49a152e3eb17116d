/*
 * Parcelable login input in which only idToken and provider can be reassigned, while email,
 * password and loginType are fixed at construction.
 */
package com.ixnonix.ihfeducation.data.models.dto

import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.social.LoginType
import kotlinx.parcelize.Parcelize

@Parcelize

data class LoginRequest(var idToken: String? = null, var provider: String? = null, val email: String? = null, val password: String? = null, val loginType: LoginType? = null) : Parcelable
