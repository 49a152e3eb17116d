/*
 * Sends error messages, with an optional throwable, to Android's log under one fixed tag.
 */
package com.ixnonix.filepicker.utils.log

import android.util.Log

object LoggerUtils {

    const val TAG = "FilePicker"

    fun logError(message: String, cause: Throwable?) {
        Log.e(TAG, message, cause)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
