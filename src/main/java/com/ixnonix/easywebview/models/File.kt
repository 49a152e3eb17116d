/*
 * Mutable data holder for a URL and its metadata, in which every field is nullable.
 */
package com.ixnonix.easywebview.models

data class File(
    var url: String?,
    var userAgent: String?,
    var contentDisposition: String?,
    var mimetype: String?,
    var contentLength: Long?,
    var fileName: String?
)
