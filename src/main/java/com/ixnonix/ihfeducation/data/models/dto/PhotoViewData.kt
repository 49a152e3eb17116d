/*
 * Pairs a nullable list of image strings with a nullable position.
 */
package com.ixnonix.ihfeducation.data.models.dto

import java.util.ArrayList

data class PhotoViewData(
    val position: Int?,
    val images: ArrayList<String>?
)
