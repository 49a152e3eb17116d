/*
 * Passes a single required document list id between screens by writing it as one int to a Parcel
 * and reading it back.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class DocumentListData(
    val id: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentListData> =
            object : Parcelable.Creator<DocumentListData> {
                override fun createFromParcel(parcel: Parcel): DocumentListData {
                    return DocumentListData(parcel)
                }

                override fun newArray(size: Int): Array<DocumentListData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Because the id is non-null, no presence flag is written, and the single int read is the id
     * itself.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
