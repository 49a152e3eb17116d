/*
 * Converts a SocialRegistrationRequest into SignupData tagged as social media registration,
 * copying its profile and token fields across.
 */
@file:JvmName("SocialRegistrationRequestKt")

package com.ixnonix.ihfeducation.data.models.dto

import com.ixnonix.ihfeducation.data.models.RegistrationType
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData

/**
 * deviceToken and deviceType are not passed to SignupData.
 */
fun SocialRegistrationRequest.mapToSignupData(): SignupData {
    return SignupData(
        RegistrationType.SOCIAL_MEDIA_REGISTRATION,
        email = email,
        userName = fullName,
        idToken = idToken,
        provider = provider,
        profilePicture = profilePicture,
        externalMail = externalMail
    )
}
