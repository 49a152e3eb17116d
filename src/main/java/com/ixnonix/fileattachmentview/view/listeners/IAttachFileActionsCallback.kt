package com.ixnonix.fileattachmentview.view.listeners

import com.ixnonix.fileattachmentview.models.AttachFileData

/**
 * Tells the host which files the view now shows and which one the user removed.
 */
interface IAttachFileActionsCallback {
    /**
     * Called with the picked files once they passed the size check (single mode) or were flagged
     * (multiple mode).
     */
    fun onAttachmentLoaded(selectedFileList: ArrayList<AttachFileData>?)

    /**
     * Called when the user confirmed a delete; null in single selection mode.
     */
    fun onAttachmentDeleted(selectedFile: AttachFileData?)
}
