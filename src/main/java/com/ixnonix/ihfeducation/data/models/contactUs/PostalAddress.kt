/*
 * Holds one postal address with optional latitude and longitude; all three default to null, which
 * also gives the class a no-argument constructor.
 */
package com.ixnonix.ihfeducation.data.models.contactUs

import com.google.gson.annotations.SerializedName

data class PostalAddress(
    @SerializedName("address")
    val  address: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
)
