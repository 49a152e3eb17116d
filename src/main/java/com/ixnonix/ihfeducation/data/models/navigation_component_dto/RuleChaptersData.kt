/*
 * Carries two optional names and an optional id through an Android Parcel. Both the write side and
 * the read side handle the two strings first and the id last.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

class RuleChaptersData(
    val ruleName: String?,
    val sectionName: String?,
    val id: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt()
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ruleName)
        out.writeString(sectionName)
        // A null id is written as a lone 0, and a set id as 1 followed by the value. The
        // constructor reads both cases back the same way.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RuleChaptersData> {
        override fun createFromParcel(parcel: Parcel) = RuleChaptersData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RuleChaptersData>(size)
    }

}
