package com.ixnonix.fileattachmentview.utils

import android.util.Log

object Logger {
    private const val TAG = "FileAttachmentView"

    /**
     * Logs a misconfiguration of the view and returns false, so a failed check can return it.
     */
    fun log(errorTitle: String, errorMessage: String): Boolean {
        Log.e(TAG, "$errorTitle: $errorMessage")
        return false
    }
}
