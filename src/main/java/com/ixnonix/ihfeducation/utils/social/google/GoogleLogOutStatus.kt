/*
 * Sign-out outcomes, where failure and cancellation both map to FAILURE.
 */
package com.ixnonix.ihfeducation.utils.social.google

enum class GoogleLogOutStatus {
    SUCCESS,
    FAILURE
}
