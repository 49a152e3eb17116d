/*
 * Holds a message string and a mutable verification flag defaulting to true.
 */
package com.ixnonix.ihfeducation.data.models.forget_password

data class ForgetPasswordData(
    val message: String? = null,
    var userVerified: Boolean = true
)
