/*
 * Carries signup details as a Parcelable; all properties have defaults, so SignupData() alone
 * means a normal registration.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.RegistrationType
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import kotlinx.parcelize.Parcelize

/**
 * externalMail defaults to 0, unlike the other nullable properties, which default to null.
 */
@Parcelize
data class SignupData(
    val registrationType: RegistrationType = RegistrationType.NORMAL_REGISTRATION,
    val email: String? = null,
    val userName: String? = null,
    val idToken: String? = null,
    val provider: String? = null,
    val profilePicture: String? = null,
    val externalMail: Int? = 0,
    val loginFrom: LoginFrom? = null):
    Parcelable
