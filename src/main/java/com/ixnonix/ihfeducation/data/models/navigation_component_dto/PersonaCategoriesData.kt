/*
 * Holds one non-null integer id as a Parcelable, stored as a single int and read back the same
 * way, with no presence flag because the id cannot be null.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class PersonaCategoriesData(val id: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonaCategoriesData> {
        override fun createFromParcel(parcel: Parcel): PersonaCategoriesData {
            return PersonaCategoriesData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PersonaCategoriesData?> {
            return arrayOfNulls(size)
        }
    }
}
