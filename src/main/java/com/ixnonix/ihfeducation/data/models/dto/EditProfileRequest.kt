/*
 * Mutable holder for profile edits where every field is nullable and the picture is already an
 * OkHttp multipart part.
 */
package com.ixnonix.ihfeducation.data.models.dto

import okhttp3.MultipartBody

data class EditProfileRequest(
    var fullName: String? = null,
    var profilePicture: MultipartBody.Part? = null,
    var gender: String? = null,
    var phoneNumber: String? = null,
    var dateOfBirth: String? = null,
    var countryId: Int? = null,
    var removeProfilePicture: Int? = null,
)
