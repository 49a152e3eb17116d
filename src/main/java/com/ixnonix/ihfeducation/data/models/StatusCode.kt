/*
 * Eight result codes, and each flag on Status compares statusCode against one of them.
 */
package com.ixnonix.ihfeducation.data.models

enum class StatusCode {
    SUCCESS,
    VALID,
    ERROR,
    SERVER_ERROR,
    NOT_AUTHORIZED,
    NO_DATA,
    NO_NETWORK,
    IDLE
}
