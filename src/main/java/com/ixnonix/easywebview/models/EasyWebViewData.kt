/*
 * Holds options for a web view screen and flattens them into a Parcel, then rebuilds them from
 * one. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable enum, list or nested object is preceded by an int flag: 0 means absent and 1 means
 * present. Enums are stored by name and restored with valueOf. The nested settings are parceled by
 * EasyWebViewSettings' own writer and creator.
 */
package com.ixnonix.easywebview.models

import android.os.Parcel
import android.os.Parcelable
import com.ixnonix.filepicker.models.FileTypes
import com.ixnonix.filepicker.models.MimeType
import com.ixnonix.filepicker.models.SelectionMode

data class EasyWebViewData(
    var url: String,
    var shouldHandleUpload: Boolean = false,
    var shouldHandleDownload: Boolean = false,
    var shouldHandleLocationPermission: Boolean = false,
    var filePickerSelectionMode: SelectionMode? = null,
    var fileTypes: FileTypes? = null,
    var memeTypes: ArrayList<MimeType>? = null,
    var downloadHeaders: HashMap<String, String> = hashMapOf(),
    var downloadFolder: String? = null,
    var webViewSettings: EasyWebViewSettings? = null
) : Parcelable {

    /**
     * The order of writes here defines the layout that createFromParcel reads. Booleans are
     * written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (shouldHandleUpload) 1 else 0)
        parcel.writeInt(if (shouldHandleDownload) 1 else 0)
        parcel.writeInt(if (shouldHandleLocationPermission) 1 else 0)

        // Writing Selection Mode
        if (filePickerSelectionMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by name, so valueOf on the reading side throws IllegalArgumentException if
            // the constant has been renamed.
            parcel.writeString(filePickerSelectionMode!!.name)
        }

        // Writing File Types
        if (fileTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fileTypes!!.name)
        }

        // Writing MemeType List
        if (memeTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the names so the reader knows how many strings to read. An
            // empty list writes flag 1 and size 0, which stays distinct from null.
            parcel.writeInt(memeTypes!!.size)
            memeTypes!!.forEach {
                parcel.writeString(it.name)
            }
        }

        // Writing download headers
        parcel.writeInt(downloadHeaders.size)
        // Each header is written as a key string then a value string, in the map's iteration
        // order, after the count.
        downloadHeaders.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }

        // writeString accepts null, so no presence flag is needed here. readString gives the null
        // back.
        parcel.writeString(downloadFolder)

        if (webViewSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Settings are written inline, so the reader must call EasyWebViewSettings.CREATOR at
            // exactly this position.
            webViewSettings!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EasyWebViewData> {
        override fun createFromParcel(parcel: Parcel): EasyWebViewData {
            // Reads mirror the write order. url is read first because it was written first.
            val url = parcel.readString()!!
           val shouldHandleUpload = parcel.readInt() != 0
           val shouldHandleDownload = parcel.readInt() != 0
           val shouldHandleLocationPermission = parcel.readInt() != 0

            // Reading Selection Mode
           val selectionMode = if (parcel.readInt() == 0) null else SelectionMode.valueOf(parcel.readString()!!)

            // Reading File Type
           val memeType = if (parcel.readInt() == 0) null else FileTypes.valueOf(parcel.readString()!!)

            // Reading Meme Type List
            val memeTypeList = if (parcel.readInt() == 0) null else {
                // Reads one name per element until the written size is reached. For example, flag
                // 1, size 2 and two names yield a two-item list.
                val size = parcel.readInt()
                val list = ArrayList<MimeType>(size)
                while (list.size < size){
                    list.add(MimeType.valueOf(parcel.readString()!!))
                }
                list
            }

            // The header count presizes the map, and repeat reads that many key and value pairs.
            val size = parcel.readInt()
            val downloadHeaders = HashMap<String, String>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                // Entries are stored as read, without null checks
                @Suppress("UNCHECKED_CAST")
                (downloadHeaders as HashMap<String?, String?>)[key] = value
            }

            val downloadFolder = parcel.readString()

            // Flag 1 hands the same Parcel to the nested creator, which reads the settings fields
            // from the current position.
            val webViewSettings = if (parcel.readInt() == 0) null else EasyWebViewSettings.CREATOR.createFromParcel(parcel)

            // fileTypes takes the memeType variable and memeTypes takes memeTypeList, following
            // the write order of file types then the MIME type list.
            return EasyWebViewData(
                url = url,
                shouldHandleUpload = shouldHandleUpload,
                shouldHandleDownload = shouldHandleDownload,
                shouldHandleLocationPermission = shouldHandleLocationPermission,
                filePickerSelectionMode = selectionMode,
                fileTypes = memeType,
                memeTypes = memeTypeList,
                downloadHeaders = downloadHeaders,
                downloadFolder = downloadFolder,
                webViewSettings = webViewSettings
            )
        }

        /**
         * Used when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<EasyWebViewData?> {
            return arrayOfNulls(size)
        }
    }
}
