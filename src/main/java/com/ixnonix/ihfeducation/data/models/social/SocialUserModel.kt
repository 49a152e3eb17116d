/*
 * Mutable holder of a social user's email, id, username and LoginType; all nullable.
 */
package com.ixnonix.ihfeducation.data.models.social

data class SocialUserModel(
    var email: String? = null,
    var id: String? = null,
    var username: String? = null,
    var type: LoginType? = null
)
