/*
 * Carries an integer id and an optional title as a Parcelable, written and read in the same order:
 * the int first, then the string.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class PersonaDetailsData(
    val id: Int = 0,
    val title: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The title needs no flag, since writeString takes null and readString returns it.
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonaDetailsData> {
        override fun createFromParcel(parcel: Parcel): PersonaDetailsData {
            return PersonaDetailsData(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonaDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
