/*
 * Carries an optional chapter id and two optional titles through an Android Parcel, with the id
 * first on both the write side and the read side.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class RuleModuleData(
    val chapterId: Int?,
    val ruleTitle: String?,
    val chapterTitle: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0 or 1 flag lets the reader tell null apart from any real id, including 0. A
        // chapterId of 0 is written as 1,0 and read back as 0, not null.
        if (chapterId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(chapterId)
        }
        out.writeString(ruleTitle)
        out.writeString(chapterTitle)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RuleModuleData> {
        override fun createFromParcel(parcel: Parcel) = RuleModuleData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RuleModuleData>(size)
    }

}
