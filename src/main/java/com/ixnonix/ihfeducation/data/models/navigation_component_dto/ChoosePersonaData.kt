/*
 * Packs an optional list of selected personas and an optional direction into a Parcel so they
 * travel as one navigation argument. Each nullable field is preceded by an int flag: 0 means null
 * and 1 means present. The private constructor reads flags and payloads in exactly the sequence
 * writeToParcel emits them.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem

class ChoosePersonaData(
    val selectedPersonas: ArrayList<PersonaItem>? = null,
    val choosePersonaDirection: ChoosePersonaDirections? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoosePersonaData> =
            object : Parcelable.Creator<ChoosePersonaData> {
                override fun createFromParcel(parcel: Parcel): ChoosePersonaData {
                    return ChoosePersonaData(parcel)
                }

                override fun newArray(size: Int): Array<ChoosePersonaData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The direction is stored by enum name, so valueOf throws if the parcelled name matches no
     * ChoosePersonaDirections constant.
     */
    private constructor(parcel: Parcel) : this(
        selectedPersonas = if (parcel.readInt() == 0) null else {
            // Items are written as a count followed by each persona
            val size = parcel.readInt()
            val list = ArrayList<PersonaItem>(size)
            repeat(size) {
                list.add(PersonaItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        choosePersonaDirection = if (parcel.readInt() == 0) null else ChoosePersonaDirections.valueOf(
            parcel.readString()!!
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedPersonas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many PersonaItem records follow. An empty list writes
            // flag 1 and size 0, and it comes back as an empty list rather than null.
            parcel.writeInt(selectedPersonas.size)
            for (item in selectedPersonas) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (choosePersonaDirection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(choosePersonaDirection.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
