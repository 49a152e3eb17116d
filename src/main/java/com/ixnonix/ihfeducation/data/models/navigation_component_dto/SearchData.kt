/*
 * Carries one mutable search key, empty by default, through an Android Parcel.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class SearchData(
    var searchKey: String = "",
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchKey)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel) = SearchData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SearchData>(size)
    }

}
