/*
 * Holds one persona as parsed by Gson from snake_case JSON keys, plus a mutable isChecked flag
 * that has no JSON key of its own. Parcelable is implemented by hand, so writeToParcel and CREATOR
 * must write and read the same fields in the same order, and adding a field means changing both.
 */
package com.ixnonix.ihfeducation.data.models.personas

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonaItem(
	@SerializedName("persona_id") val persona_id: Int? = null,
	@SerializedName("persona_title") val persona_title: String? = null,
	@SerializedName("persona_homepage_title") val persona_homepage_title: String? = null,
	@SerializedName("persona_image_url") val persona_image_url: String? = null,
	@SerializedName("persona_icon_url") val persona_icone_url: String? = null,
	var isChecked: Boolean = false
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable id is written as a presence flag followed by the value
		if (persona_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(persona_id)
		}
		parcel.writeString(persona_title)
		parcel.writeString(persona_homepage_title)
		parcel.writeString(persona_image_url)
		parcel.writeString(persona_icone_url)
		// The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
		parcel.writeInt(if (isChecked) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PersonaItem> = object : Parcelable.Creator<PersonaItem> {
			override fun createFromParcel(parcel: Parcel): PersonaItem {
				// The field order here must match writeToParcel exactly; the leading int decides
				// whether a second int holding the id follows.
				return PersonaItem(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<PersonaItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
