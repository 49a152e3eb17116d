/*
 * Holds a module's id, its parent's id and parent type id, and three titles, and lets Android copy
 * them through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel stores values in sequence without names.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class RelatedModulesData(
    val moduleId: Int?,
    val parentId: Int?,
    val parentTypeId: Int?,
    val ruleTitle: String?,
    val moduleTitle: String?,
    val parentTitle: String?,

    ) : Parcelable {
    /**
     * Each nullable Int is read as a flag and then a value. A flag of 0 means null and no value
     * follows, so moduleId 7 is read from 1,7 and a null from a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (moduleId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(moduleId)
        }
        if (parentId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(parentId)
        }
        if (parentTypeId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(parentTypeId)
        }

        out.writeString(ruleTitle)
        out.writeString(moduleTitle)
        out.writeString(parentTitle)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RelatedModulesData> {
        override fun createFromParcel(parcel: Parcel) = RelatedModulesData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RelatedModulesData>(size)
    }

}
