/*
 * Carries a required id and an optional title through an Android Parcel, writing and reading the
 * Int before the String.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class SectionDetailsData(
    val id: Int,
    val title: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match the constructor, since swapping these two writes would make the
        // reader misread the id.
        out.writeInt(id)
        out.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SectionDetailsData> {
        override fun createFromParcel(parcel: Parcel) = SectionDetailsData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SectionDetailsData>(size)
    }
}
