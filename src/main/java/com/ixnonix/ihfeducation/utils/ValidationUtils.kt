package com.ixnonix.ihfeducation.utils

import android.util.Patterns

/**
 * The input rules the forms check before anything is sent.
 */
object ValidationUtils {

    private const val MIN_PASSWORD_LENGTH = 8

    /**
     * True for an address of the form name@domain.tld.
     */
    fun isValidEmailAddress(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * True for a password of at least 8 characters with at least one letter and one digit.
     */
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length >= MIN_PASSWORD_LENGTH &&
            password.any { it.isLetter() } && password.any { it.isDigit() }
}
