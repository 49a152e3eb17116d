/*
 * Converts the pick-file-source screen's two optional navigation arguments between a Bundle and a
 * typed object. toBundle stores the JSON string under its own key and stores the data object as
 * Parcelable or Serializable, whichever its class implements. fromBundle reads the same keys back,
 * so the key strings on both sides must stay identical. A missing key becomes null instead of an
 * error.
 */
package com.ixnonix.ihfeducation.ui.pick_file_source

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.PickFileSourceData
import java.io.Serializable

data class PickFileSourceFragmentArgs(
    val pickFileSourceDataJsonString: String? = null,
    val pickFileSourceData: PickFileSourceData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pickFileSourceDataJsonString", this.pickFileSourceDataJsonString)
        // The interface check runs at runtime against PickFileSourceData's class. If that class
        // implements neither interface, the data key is never written, and fromBundle later
        // returns null for it.
        if (Parcelable::class.java.isAssignableFrom(PickFileSourceData::class.java)) {
            result.putParcelable("pickFileSourceData", this.pickFileSourceData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PickFileSourceData::class.java)) {
            result.putSerializable("pickFileSourceData",
                this.pickFileSourceData as Serializable?)
        }
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickFileSourceFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = PickFileSourceFragmentArgs::class.java.classLoader
            val __pickFileSourceDataJsonString : String?
            if (bundle.containsKey("pickFileSourceDataJsonString")) {
                __pickFileSourceDataJsonString = bundle.getString("pickFileSourceDataJsonString")
            } else {
                __pickFileSourceDataJsonString = null
            }
            val __pickFileSourceData : PickFileSourceData?
            if (bundle.containsKey("pickFileSourceData")) {
                if (Parcelable::class.java.isAssignableFrom(PickFileSourceData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PickFileSourceData::class.java)) {
                    __pickFileSourceData =
                            bundle.get("pickFileSourceData") as PickFileSourceData?
                } else {
                    // This is thrown only when the key is present but the class implements neither
                    // interface. If the key is absent, the result is null instead.
                    throw UnsupportedOperationException(PickFileSourceData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pickFileSourceData = null
            }
            return PickFileSourceFragmentArgs(__pickFileSourceDataJsonString, __pickFileSourceData)
        }
    }
}
