package com.ixnonix.ihfeducation.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a network connection, checked before each call to the server.
 */
class ConnectionUtils(private val mContext: Context) {

    /**
     * True while the active network is connected.
     */
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            val connectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return connectivityManager?.activeNetworkInfo?.isConnected == true
        }
}
