/*
 * Reports whether the device's API level is at least Android Q or Android N.
 */
package com.ixnonix.filepicker.utils.version

import android.os.Build

object Platform {

    fun isAndroidQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isAndroidN(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }
}
