package com.ixnonix.filepicker.models

/**
 * The MIME types the picker can filter on; mimeTypeName is the standard type string.
 */
enum class MimeType(val mimeTypeName: String) {
    ALL_FILES("*/*"),
    JPEG("image/jpeg"),
    PNG("image/png"),
    MP4("video/mp4")
}
