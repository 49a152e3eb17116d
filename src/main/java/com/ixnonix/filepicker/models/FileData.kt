package com.ixnonix.filepicker.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Parcelable
import android.util.Size
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * A picked or captured file, copied to a local file the app can read. fileSize is in bytes.
 */
@Parcelize
data class FileData(
    val file: File?,
    val filePath: String?,
    val fileName: String?,
    val mimeType: String?,
    val fileSize: Long = 0L
) : Parcelable {

    /**
     * The image scaled down and cropped to fill the given size. Null when there is no file or it is
     * not an image that can be decoded.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getThumbnail(context: Context, size: Size): Bitmap? = runCatching {
        val path = file?.path ?: return null
        // Bounds first, so a large photo is decoded at a reduced sample size.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val sampleSize = minOf(bounds.outWidth / size.width.coerceAtLeast(1),
            bounds.outHeight / size.height.coerceAtLeast(1)).coerceAtLeast(1)
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?.let { ThumbnailUtils.extractThumbnail(it, size.width, size.height) }
    }.getOrNull()
}
