/*
 * Outcome values passed to FacebookInteraction; only SUCCESS comes with an access token.
 */
package com.ixnonix.ihfeducation.utils.social.facebook

enum class FacebookStatus {
    SUCCESS,
    CANCELED,
    EXCEPTION
}
