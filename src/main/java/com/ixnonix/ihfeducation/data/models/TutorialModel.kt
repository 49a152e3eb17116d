/*
 * Carries an optional title resource id and writes it to a Parcel by hand so that null survives
 * the round trip.
 */
package com.ixnonix.ihfeducation.data.models

import android.os.Parcel
import android.os.Parcelable

data class TutorialModel(
    val titleRes: Int? = null
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether a value follows
        if (titleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleRes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialModel> {
        override fun createFromParcel(parcel: Parcel): TutorialModel {
            // Reads the flag first, and a second int follows only when the flag is nonzero, which
            // matches writeToParcel: TutorialModel(5) is written as 1 then 5, and TutorialModel()
            // is written as a single 0.
            return TutorialModel(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TutorialModel?> {
            return arrayOfNulls(size)
        }
    }
}
