package com.ixnonix.filepicker.utils.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.filepicker.utils.log.LoggerUtils
import java.io.File
import java.net.URLConnection

/**
 * Turns picked content into FileData backed by a file the app owns.
 */
internal object PickedFileUtils {

    private const val PICKED_FILES_FOLDER = "picked_files"

    fun getFileData(file: File, fileName: String, mimeType: String?) =
        FileData(file, file.absolutePath, fileName, mimeType, file.length())

    /**
     * Copies the content behind uri into the cache folder. Null when it cannot be read.
     */
    fun copyToCache(context: Context, uri: Uri): FileData? = runCatching {
        val fileName = getDisplayName(context, uri) ?: "file_${System.currentTimeMillis()}"
        // The time prefix keeps a copy from overwriting its own source or an earlier pick.
        val folder = File(context.cacheDir, PICKED_FILES_FOLDER).apply { mkdirs() }
        val file = File(folder, "${System.currentTimeMillis()}_$fileName")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        getFileData(file, fileName,
            context.contentResolver.getType(uri) ?: URLConnection.guessContentTypeFromName(fileName))
    }.onFailure { LoggerUtils.logError("Could not read the picked file $uri", it) }.getOrNull()

    private fun getDisplayName(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT)
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        else uri.lastPathSegment
}
