/*
 * Logs the message under a fixed tag, then always throws, so callers never continue.
 */
package com.ixnonix.datetimepicker.utils

import android.util.Log

object Logger {
    private const val datePickerLoggerTag = "DatePicker"

    fun logError(exceptionMessage: String, logErrorMessage: String): Nothing {
        Log.e(datePickerLoggerTag, logErrorMessage)
        throw Exception(exceptionMessage)
    }
}
