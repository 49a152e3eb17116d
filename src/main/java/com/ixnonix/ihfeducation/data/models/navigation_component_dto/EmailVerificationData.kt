/*
 * Holds an email, a verification message and an ID token in one Parcelable value.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcelable

import com.ixnonix.ihfeducation.data.models.StringModel

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers may set any subset.
 */
@Parcelize
data class EmailVerificationData(
        val email: String? = null,
        val verificationMessage: StringModel? = null,
        val idToken: String? = null
): Parcelable
