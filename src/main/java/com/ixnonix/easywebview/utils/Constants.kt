/*
 * Holds shared constant values: the app-settings request code, CSS text-align keywords and the
 * HTML dir values for left-to-right and right-to-left text.
 */
package com.ixnonix.easywebview.utils

object Constants {
    object RequestCodes {
        const val REQUEST_APP_SETTINGS = 1000 //request code of app settings
    }

    object WebTextAlignment {
        const val CENTER = "center"
        const val START = "start"
        const val END = "end"
    }

    object TextDirection {
        const val LTR_DIR = "ltr"
        const val RTL_DIR = "rtl"
    }
}
