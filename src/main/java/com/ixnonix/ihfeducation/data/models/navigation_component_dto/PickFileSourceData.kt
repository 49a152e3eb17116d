/*
 * Holds a required integer entry and an optional integer graph as a Parcelable. The entry is
 * written first, then the graph with its flag, and createFromParcel reads them in that order.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class PickFileSourceData(
    val entry: Int,
    val graph: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entry)
        // A presence flag precedes the nullable value
        if (graph == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(graph)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickFileSourceData> {
        override fun createFromParcel(parcel: Parcel): PickFileSourceData {
            // For entry 3 with no graph the parcel holds 3, 0, while with graph 9 it holds 3, 1,
            // 9.
            return PickFileSourceData(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PickFileSourceData?> {
            return arrayOfNulls(size)
        }
    }
}
