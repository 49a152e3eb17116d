/*
 * Reports how a file pick ended: a list of picked files, an error given as an Int, or
 * cancellation.
 */
package com.ixnonix.fileattachmentview.view.listeners

import com.ixnonix.fileattachmentview.models.AttachFileData

interface IPickFileStatus {
    fun onFilePicked(attachFileDataList: ArrayList<AttachFileData>)
    fun onPickFileError(errorMessage: Int)
    fun onPickFileCanceled()
}
