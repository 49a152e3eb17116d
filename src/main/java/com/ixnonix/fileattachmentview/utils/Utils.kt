package com.ixnonix.fileattachmentview.utils

import com.ixnonix.fileattachmentview.models.AttachFileData
import com.ixnonix.fileattachmentview.models.FileExtensionsData
import com.ixnonix.fileattachmentview.view.FileAttachmentView
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.filepicker.models.FileTypes
import com.ixnonix.filepicker.models.MimeType
import com.ixnonix.filepicker.models.SelectionMode

/**
 * Maps the view's integer settings (the fileType and fileSelectionMode attribute values) to the
 * file picker's types, and converts between the two file models.
 */
object Utils {
    private const val FILE_TYPE_DOCUMENTS = 0
    private const val FILE_TYPE_CAMERA = 2
    private const val SELECTION_MODE_SINGLE = 0
    private const val REQUEST_CODE_DOCUMENTS = 1995
    private const val REQUEST_CODE_GALLERY = 1996
    private const val REQUEST_CODE_CAMERA = 1001
    private const val BYTES_IN_MEGABYTE = 1024.0 * 1024.0

    /**
     * False for null, NO_RESOURCE (-1) and 0, the values that mean "not set".
     */
    fun isValidResource(resource: Int?): Boolean =
        resource != null && resource != FileAttachmentView.NO_RESOURCE && resource != FileAttachmentView.NO_STYLE

    /**
     * 0 is single selection; any other value is multiple.
     */
    fun getCorrespondingFileSelectionMode(fileSelectionMode: Int): SelectionMode =
        if (fileSelectionMode == SELECTION_MODE_SINGLE) SelectionMode.SINGLE else SelectionMode.MULTIPLE

    /**
     * 0 documents, 2 camera; any other value is the gallery.
     */
    fun getCorrespondingFileType(fileType: Int): FileTypes = when (fileType) {
        FILE_TYPE_DOCUMENTS -> FileTypes.DOCUMENTS
        FILE_TYPE_CAMERA -> FileTypes.CAMERA
        else -> FileTypes.GALLERY
    }

    /**
     * The request code a pick of this file type is started with (see ifExistingRequestCode).
     */
    fun getCorrespondingRequestCode(fileType: Int): Int = when (fileType) {
        FILE_TYPE_DOCUMENTS -> REQUEST_CODE_DOCUMENTS
        FILE_TYPE_CAMERA -> REQUEST_CODE_CAMERA
        else -> REQUEST_CODE_GALLERY
    }

    /**
     * The MimeType of each name; names no MimeType has are left out.
     */
    fun getCorrespondingMimeTypes(mimeTypeNameList: ArrayList<String>): ArrayList<MimeType> =
        mimeTypeNameList.mapNotNullTo(ArrayList()) { name -> MimeType.values().firstOrNull { it.mimeTypeName == name } }

    /**
     * The icon of the first entry listing the file's extension, or null.
     */
    fun getCorrespondingAttachmentTypeIcon(
        fileExtensionsDataList: ArrayList<FileExtensionsData>,
        attachFileData: AttachFileData
    ): Int? {
        val extension = attachFileData.fileName?.substringAfterLast('.', "")
        return fileExtensionsDataList.firstOrNull { data ->
            data.extensions.any { it.equals(extension, ignoreCase = true) }
        }?.icon
    }

    fun bytesToMegaBytes(bytes: Number): Double = bytes.toDouble() / BYTES_IN_MEGABYTE

    /**
     * True when fileSize (bytes) is at most maxFileSize megabytes.
     */
    fun isValidAttachmentSize(fileSize: Double, maxFileSize: Int): Boolean =
        bytesToMegaBytes(fileSize) <= maxFileSize

    fun convertFileDataToAttachFileData(fileData: FileData) = AttachFileData(
        fileData.file, fileData.filePath, fileData.fileName, fileData.mimeType, fileData.fileSize.toDouble()
    )
}
