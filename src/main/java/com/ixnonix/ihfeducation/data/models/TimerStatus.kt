/*
 * Three timer states declared as plain constants.
 */
package com.ixnonix.ihfeducation.data.models

enum class TimerStatus {
    TIME_UP,
    IN_PROGRESS,
    ALMOST_TIME_UP
}
