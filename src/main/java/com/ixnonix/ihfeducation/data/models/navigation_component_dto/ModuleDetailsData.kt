/*
 * Carries three optional integer ids and three optional titles as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree field by field: each nullable Int is written as a 0/1
 * presence flag, followed by the value only when it is present, and the three strings follow in
 * declaration order.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class ModuleDetailsData(
    val moduleId: Int?,
    val parentId: Int?,
    val parentTypeId: Int?,
    val ruleTitle: String?,
    val moduleTitle: String?,
    val parentTitle: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag, so reading takes one int for a null id but two for a
        // present one.
        if (moduleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moduleId)
        }
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        if (parentTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentTypeId)
        }

        // Strings need no flag, because writeString accepts null and readString returns it.
        parcel.writeString(ruleTitle)
        parcel.writeString(moduleTitle)
        parcel.writeString(parentTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModuleDetailsData> {
        override fun createFromParcel(parcel: Parcel): ModuleDetailsData {
            // Reads in exactly the write order, so a moduleId of 5 is written as 1, 5 and read
            // back as 5.
            return ModuleDetailsData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModuleDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
