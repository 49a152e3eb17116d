/*
 * Receives a file pick outcome: the picked FileData list, an ErrorModel on failure, or
 * cancellation.
 */
package com.ixnonix.filepicker.interactions

import com.ixnonix.filepicker.models.ErrorModel
import com.ixnonix.filepicker.models.FileData

interface PickFilesStatusCallback {
    fun onFilePicked(fileData: ArrayList<FileData>)
    fun onPickFileError(errorModel: ErrorModel)
    fun onPickFileCanceled()
}
