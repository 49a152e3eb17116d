/*
 * Holds a tutorials page as Gson parses it: its title, its description and the media entries
 * listed under the media_information key, each of which may be null.
 */
package com.ixnonix.ihfeducation.data.models.vitrual_academy.virtual_academy_tutorials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VirtualAcademyTutorialsResponse(
        @Expose
        @SerializedName("media_information")
        val mediaInformation: ArrayList<MediaInformation>?,
        @Expose
        @SerializedName("page_description")
        val pageDescription: String?,
        @Expose
        @SerializedName("page_title")
        val pageTitle: String?
)
