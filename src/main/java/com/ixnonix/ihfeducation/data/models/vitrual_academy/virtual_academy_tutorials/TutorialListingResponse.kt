/*
 * Holds media entries, a total count and page title, all null by default.
 */
package com.ixnonix.ihfeducation.data.models.vitrual_academy.virtual_academy_tutorials

data class TutorialListingResponse(
    val items: ArrayList<MediaInformation>? = null,
    val totalCount: Int? = null,
    val pageTitle: String? = null
)
