/*
 * Makes a selectable gender option Parcelable by hand: writeToParcel emits the numeric value, the
 * key's enum name and the selection flag as 0 or 1, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.ixnonix.ihfeducation.data.models.gender

import android.os.Parcel
import android.os.Parcelable

data class Gender(
    val gender: Int,
    val genderKey: GenderKey,
    val isSelected: Boolean
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        GenderKey.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeString(genderKey.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gender> {
        override fun createFromParcel(parcel: Parcel): Gender {
            return Gender(parcel)
        }

        override fun newArray(size: Int): Array<Gender?> {
            return arrayOfNulls(size)
        }
    }
}
