package com.ixnonix.fileattachmentview.models

import com.ixnonix.filepicker.models.FileData
import java.io.File

/**
 * A file held by FileAttachmentView. fileSize is in bytes; isExceedMaxFile marks a file larger than
 * the view's maximum size.
 */
data class AttachFileData(
    val file: File?,
    val filePath: String?,
    val fileName: String?,
    val mimeType: String?,
    val fileSize: Double?,
    var isExceedMaxFile: Boolean = false
) {
    /**
     * A new FileData with this file's path, name, type and size.
     */
    fun convertAttachFileDataToFileData() =
        FileData(file, filePath, fileName, mimeType, fileSize?.toLong() ?: 0L)
}
