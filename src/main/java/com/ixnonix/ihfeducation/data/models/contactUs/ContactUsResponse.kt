/*
 * Maps the contact details read by Gson: email, fax and phone lists, postal addresses and four
 * social page URLs.
 */
package com.ixnonix.ihfeducation.data.models.contactUs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactUsResponse(
    @Expose @SerializedName("emails")
    val emails: ArrayList<String>?,
    @Expose @SerializedName("facebook_page_url")
    val  facebookPageUrl: String?,
    @Expose @SerializedName("faxes")
    val faxes: ArrayList<String>?,
    @Expose @SerializedName("instagram_page_url")
    val instagramPageUrl: String?,
    @Expose @SerializedName("phones")
    val phones: ArrayList<String>?,
    @Expose @SerializedName("postal_addresses")
    val postalAddresses: ArrayList<PostalAddress>?,
    @Expose @SerializedName("twitter_page_url")
    val twitterPageUrl: String?,
    @Expose @SerializedName("youtube_page_url")
    val youtubePageUrl: String?
)
