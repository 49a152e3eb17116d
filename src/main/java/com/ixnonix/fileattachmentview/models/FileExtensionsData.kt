package com.ixnonix.fileattachmentview.models

import androidx.annotation.DrawableRes

/**
 * The icon shown for files whose extension (without the dot, any case) is in extensions.
 */
data class FileExtensionsData(
    val extensions: ArrayList<String>,
    @DrawableRes val icon: Int
)
