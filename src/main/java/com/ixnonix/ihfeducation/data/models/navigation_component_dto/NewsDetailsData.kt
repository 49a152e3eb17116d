/*
 * Wraps one optional integer id as a Parcelable, writing the id only when it is present, which
 * createFromParcel mirrors.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class NewsDetailsData(
    val id: Int? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsDetailsData> {
        /**
         * The flag is read first, and a 0 yields null without reading further, so a present id of
         * 7 takes two ints: 1, then 7.
         */
        override fun createFromParcel(parcel: Parcel) = NewsDetailsData(
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<NewsDetailsData>(size)
    }
}
