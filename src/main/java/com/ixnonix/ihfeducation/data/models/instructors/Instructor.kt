/*
 * Holds an instructor's name and string id from JSON; both default to null.
 */
package com.ixnonix.ihfeducation.data.models.instructors

import com.google.gson.annotations.SerializedName

data class Instructor(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
)
