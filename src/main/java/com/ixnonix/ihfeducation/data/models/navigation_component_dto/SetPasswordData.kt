/*
 * Carries an optional email and otp value through an Android Parcel. Both default to null and are
 * read back in the order they were written.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

class SetPasswordData(
    val email: String? = null,
    val otp: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null string is written and read back as null, so either field may be absent after the
        // round trip.
        out.writeString(email)
        out.writeString(otp)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SetPasswordData> {
        override fun createFromParcel(parcel: Parcel) = SetPasswordData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SetPasswordData>(size)
    }
}
