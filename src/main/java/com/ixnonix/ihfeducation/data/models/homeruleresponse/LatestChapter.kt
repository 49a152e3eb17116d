/*
 * Describes a chapter by nullable id, image and title from JSON and parcels it by hand.
 * writeToParcel puts a presence int before the id because writeInt cannot hold null, then writes
 * the two strings. The constructor reads them back in the same order.
 */
package com.ixnonix.ihfeducation.data.models.homeruleresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatestChapter(

        @SerializedName("id")
        val id: Int?,

        @SerializedName("image")
        val image: String?,

        @SerializedName("title")
        val title: String?
) : Parcelable {
    // The id is stored as a presence flag followed by its value
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 marks a present id; the constructor reads any nonzero flag as present, so
            // flag 1 followed by 42 gives id 42.
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestChapter> {
        override fun createFromParcel(parcel: Parcel): LatestChapter {
            return LatestChapter(parcel)
        }

        override fun newArray(size: Int): Array<LatestChapter?> {
            return arrayOfNulls(size)
        }
    }
}
