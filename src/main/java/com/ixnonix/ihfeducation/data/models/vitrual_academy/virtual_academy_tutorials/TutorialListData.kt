/*
 * Pairs a mutable media list with a title, both null by default.
 */
package com.ixnonix.ihfeducation.data.models.vitrual_academy.virtual_academy_tutorials

data class TutorialListData(
    var mediaInformationItems: ArrayList<MediaInformation>? = null,
    var title: String? = null
)
