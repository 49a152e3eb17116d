/*
 * Carries an id and an optional title through an Android Parcel. The constructor reads the Int and
 * then the String, in the order writeToParcel writes them.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class RuleCategoryModulesData(
    val id: Int,
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is non-null, so it is written bare, with no presence flag before it.
        out.writeInt(id)
        out.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RuleCategoryModulesData> {
        override fun createFromParcel(parcel: Parcel) = RuleCategoryModulesData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RuleCategoryModulesData>(size)
    }

}
