package com.ixnonix.ihfeducation.data.models.dto

/**
 * How many items of each list the profile call returns with the user.
 */
data class UserProfileRequest(
    val activitiesLimit: Int,
    val experiencesInfoLimit: Int,
    val coursesLimit: Int,
    val testsLimit: Int
)
