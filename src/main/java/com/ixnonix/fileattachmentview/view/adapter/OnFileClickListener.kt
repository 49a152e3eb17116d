/*
 * Callback receiving the attachment whose delete view was tapped in the adapter.
 */
package com.ixnonix.fileattachmentview.view.adapter

import com.ixnonix.fileattachmentview.models.AttachFileData

interface OnFileClickListener {
    fun onDeleteAttachmentClicked(selectedFile: AttachFileData)
}
