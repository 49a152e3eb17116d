/*
 * Declares a file pick started for a list of MIME types, whose activity result is later passed to
 * handleActivityResult and reported through a PickFilesStatusCallback.
 */
package com.ixnonix.filepicker.factory

import android.content.Intent
import com.ixnonix.filepicker.interactions.PickFilesStatusCallback
import com.ixnonix.filepicker.models.MimeType

interface IPickFilesFactory {
    /**
     * With no argument, the list holds only MimeType.ALL_FILES.
     */
    fun pickFiles(mimeTypeList: ArrayList<MimeType> = arrayListOf(MimeType.ALL_FILES))

    fun handleActivityResult(
            mRequestCode: Int,
            resultCode: Int,
            data: Intent?,
            callback: PickFilesStatusCallback
    )
}
