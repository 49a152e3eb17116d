/*
 * Turns the course details arguments into Parcel data and back. The nullable id is prefixed by a
 * presence flag, and the boolean is stored as the int 0 or 1 and rebuilt by testing for non-zero.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Navigation arguments for the course details screen.
 *
 * [id]                — The course identifier.
 * [isFromNotification] — `true` when the screen is opened from a notification.
 */
data class CoursesDetailsData(
    val id: Int? = null,
    val isFromNotification: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursesDetailsData> = object : Parcelable.Creator<CoursesDetailsData> {
            override fun createFromParcel(parcel: Parcel): CoursesDetailsData {
                return CoursesDetailsData(parcel)
            }

            override fun newArray(size: Int): Array<CoursesDetailsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For example, id 42 opened from a notification writes 1, 42, 1. A null id writes 0 and then
     * the boolean, so the second readInt must be skipped when the flag is 0.
     */
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        isFromNotification = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeInt(if (isFromNotification) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
