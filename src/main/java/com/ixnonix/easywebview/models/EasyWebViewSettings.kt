/*
 * Holds WebView configuration flags and a cache mode in a data class that Android can pass between
 * components through a Parcel. writeToParcel writes the eleven booleans as ints (1 or 0) and then
 * the cache mode's name. CREATOR.createFromParcel reads them back by position in the same order.
 * Because nothing tags the values, the two methods must always change together.
 */
package com.ixnonix.easywebview.models

import android.os.Parcel
import android.os.Parcelable

data class EasyWebViewSettings(
    var javaScriptEnabled: Boolean = true,
    var saveFormData: Boolean = false,
    var allowContentAccess: Boolean = true,
    var domStorageEnabled: Boolean = false,
    var javaScriptCanOpenWindowsAutomatically: Boolean = false,
    var loadWithOverviewMode: Boolean = false,
    var appCacheEnabled: Boolean = false,
    var useWideViewPort: Boolean = false,
    var allowUniversalAccessFromFileURLs: Boolean = false,
    var allowFileAccess: Boolean = true,
    var allowFileAccessFromFileURLs: Boolean = false,
    var cacheMode: CacheMode = CacheMode.LOAD_DEFAULT
) : Parcelable {

    /**
     * The write order here is the wire format. Adding or reordering a field without matching
     * createFromParcel shifts every later value; for example, it would read allowFileAccess into
     * useWideViewPort.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (javaScriptEnabled) 1 else 0)
        parcel.writeInt(if (saveFormData) 1 else 0)
        parcel.writeInt(if (allowContentAccess) 1 else 0)
        parcel.writeInt(if (domStorageEnabled) 1 else 0)
        parcel.writeInt(if (javaScriptCanOpenWindowsAutomatically) 1 else 0)
        parcel.writeInt(if (loadWithOverviewMode) 1 else 0)
        parcel.writeInt(if (appCacheEnabled) 1 else 0)
        parcel.writeInt(if (useWideViewPort) 1 else 0)
        parcel.writeInt(if (allowUniversalAccessFromFileURLs) 1 else 0)
        parcel.writeInt(if (allowFileAccess) 1 else 0)
        parcel.writeInt(if (allowFileAccessFromFileURLs) 1 else 0)
        // Writing the constant's name rather than its ordinal keeps old parcels valid if CacheMode
        // constants are reordered. Renaming a constant makes valueOf throw
        // IllegalArgumentException on read.
        parcel.writeString(cacheMode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EasyWebViewSettings> {
        override fun createFromParcel(parcel: Parcel): EasyWebViewSettings {
            // Any nonzero int reads as true. A null string for cacheMode fails at the !! with a
            // NullPointerException.
            return EasyWebViewSettings(
                javaScriptEnabled = parcel.readInt() != 0,
                saveFormData = parcel.readInt() != 0,
                allowContentAccess = parcel.readInt() != 0,
                domStorageEnabled = parcel.readInt() != 0,
                javaScriptCanOpenWindowsAutomatically = parcel.readInt() != 0,
                loadWithOverviewMode = parcel.readInt() != 0,
                appCacheEnabled = parcel.readInt() != 0,
                useWideViewPort = parcel.readInt() != 0,
                allowUniversalAccessFromFileURLs = parcel.readInt() != 0,
                allowFileAccess = parcel.readInt() != 0,
                allowFileAccessFromFileURLs = parcel.readInt() != 0,
                cacheMode = CacheMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EasyWebViewSettings?> {
            return arrayOfNulls(size)
        }
    }
}
