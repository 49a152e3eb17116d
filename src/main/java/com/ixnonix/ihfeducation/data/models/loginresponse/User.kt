package com.ixnonix.ihfeducation.data.models.loginresponse

import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.utils.Constants

/**
 * The signed-in user as login and the profile call return it; it is also what the preferences
 * store keeps. The activities and experiences come as the first page of each list, with the
 * list's total count.
 */
data class User(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("profile_picture")
    val profilePicture: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerializedName("country")
    val country: Country? = null,
    @SerializedName("is_social")
    val isSocial: Int? = null,
    @SerializedName("personas")
    val personas: ArrayList<PersonaItem>? = null,
    @SerializedName("activities")
    val activities: PagingApiResponse<ArrayList<Activity>>? = null,
    @SerializedName("experiences_info")
    val experienceInf: PagingApiResponse<ArrayList<Experiences>>? = null
) {
    /**
     * The profile screen's state of each section, set by the use case; never stored or sent.
     */
    @Transient
    var activitiesStatus: Status<ArrayList<Activity>>? = null

    @Transient
    var experiencesStatus: Status<ArrayList<Experiences>>? = null

    @Transient
    var personasStatus: Status<ArrayList<PersonaItem>>? = null

    /**
     * True for an account made through Google or Facebook, which has no password of its own.
     */
    val isSocialAccount: Boolean
        get() = isSocial == Constants.General.SOCIAL_ACCOUNT

    /**
     * The fields the edit-profile screen starts from.
     */
    val editProfileData: EditProfileData
        get() = EditProfileData(
            fullName = fullName,
            country = country,
            dateOfBirth = dateOfBirth,
            profilePictureUrl = profilePicture,
            gender = gender,
            phoneNumber = phoneNumber,
            email = email
        )
}
