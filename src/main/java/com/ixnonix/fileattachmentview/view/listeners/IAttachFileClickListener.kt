/*
 * Receives add-attachment and delete-attachment clicks; the file to delete is optional and
 * defaults to null.
 */
package com.ixnonix.fileattachmentview.view.listeners

import com.ixnonix.fileattachmentview.models.AttachFileData

interface IAttachFileClickListener {
    fun onAddAttachmentClicked()
    fun onDeleteAttachmentClicked(selectedFile: AttachFileData? = null)
}
