/*
 * Publishes an existing local file to the shared MediaStore collection on the primary external
 * volume, as a JPEG image under Pictures or an MP4 video under Movies, optionally in a subfolder.
 * Each save inserts a row flagged as pending, then copies the file's bytes into it through
 * broadcastFile, and only after that clears the pending flag. The insert must come before the
 * copy, because the copy writes to the URI the insert returns.
 */
package com.ixnonix.filepicker.utils.file

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.ixnonix.filepicker.models.MimeType
import java.io.File
import java.io.FileOutputStream

object AndroidQFileUtils {

    internal fun saveImageToGallery(
        context: Context,
        file: File,
        imageName: String,
        folderName: String?
    ) {
        // A null or blank folderName gives plain "Pictures"; "Trips" gives "Pictures/Trips".
        val relativeLocation = if (folderName.isNullOrBlank()) {
            Environment.DIRECTORY_PICTURES
        } else {
            "${Environment.DIRECTORY_PICTURES}/$folderName"
        }

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            put(MediaStore.MediaColumns.MIME_TYPE, MimeType.JPEG.mimeTypeName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
            // The pending flag keeps the new entry hidden from other apps while its bytes are
            // still being written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // If insert returns null, the copy and the flag update below are both skipped, so nothing
        // is saved and no error is raised.
        val galleryUri = context.contentResolver.insert(
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            contentValues
        )

        broadcastFile(context, galleryUri, file)
        // The values are cleared so that the update changes only IS_PENDING and does not send the
        // name, type or path again.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        galleryUri?.let { context.contentResolver.update(it, contentValues, null, null) }
    }

    internal fun saveVideoToGallery(
        context: Context,
        file: File,
        videoName: String,
        folderName: String?
    ) {
        // This follows the same rule under Movies, for example "Movies/Trips".
        val relativeLocation = if (folderName.isNullOrBlank()) {
            Environment.DIRECTORY_MOVIES
        } else {
            "${Environment.DIRECTORY_MOVIES}/$folderName"
        }

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, videoName)
            put(MediaStore.MediaColumns.MIME_TYPE, MimeType.MP4.mimeTypeName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val galleryUri = context.contentResolver.insert(
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            contentValues
        )

        broadcastFile(context, galleryUri, file)
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        galleryUri?.let { context.contentResolver.update(it, contentValues, null, null) }
    }

    // Copies the file's bytes into the new gallery entry.
    private fun broadcastFile(context: Context,
                              galleryUri: Uri?,
                              file: File) {
        galleryUri?.let {
            // Open and write failures are printed and the pending entry is deleted, so no empty
            // or partial entry is published.
            runCatching {
                // If the descriptor comes back null, the block is skipped and nothing is written,
                // without reaching onFailure.
                context.contentResolver.openFileDescriptor(it, "w", null)
                    ?.use { parcelFileDescriptor ->
                        val outputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)
                        // readBytes loads the whole file into memory before any of it is written.
                        outputStream.write(file.readBytes())
                        outputStream.close()
                    }

            }.onFailure { error ->
                error.printStackTrace()
                context.contentResolver.delete(it, null, null)
            }
        }

    }
}
