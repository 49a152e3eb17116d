/*
 * Bundles the profile values offered for editing into a Parcel for navigation. Every field except
 * the country is a string, written directly because Parcel strings keep null. The Country sits
 * behind an int presence flag and is delegated to its own writeToParcel and CREATOR. The reader
 * must consume fields in the writer's order.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.loginresponse.Country

data class EditProfileData(
    val fullName: String? = null,
    val country: Country? = null,
    val dateOfBirth: String? = null,
    val profilePictureUrl: String? = null,
    val gender: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileData> =
            object : Parcelable.Creator<EditProfileData> {
                override fun createFromParcel(parcel: Parcel): EditProfileData {
                    return EditProfileData(parcel)
                }

                override fun newArray(size: Int): Array<EditProfileData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The country sits between fullName and dateOfBirth. If Country's creator read a different
     * amount than Country.writeToParcel wrote, every string after it would be misread.
     */
    private constructor(parcel: Parcel) : this(
        fullName = parcel.readString(),
        country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        dateOfBirth = parcel.readString(),
        profilePictureUrl = parcel.readString(),
        gender = parcel.readString(),
        phoneNumber = parcel.readString(),
        email = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(profilePictureUrl)
        parcel.writeString(gender)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }
}
