/*
 * Pairs nullable elapsed-time text with a TimerStatus.
 */
package com.ixnonix.ihfeducation.data.models

data class Timer (val elapsedTime: StringModel?, val timerStatus : TimerStatus)
