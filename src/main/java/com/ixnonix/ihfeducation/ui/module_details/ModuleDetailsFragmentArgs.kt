/*
 * Carries the module details screen's two optional navigation arguments, a deep link string and a
 * ModuleDetailsData, into and out of a Bundle. toBundle writes both under fixed string keys and
 * fromBundle reads them back under the same keys, so the key strings in the two methods must stay
 * identical. A missing key becomes null. The data object is stored as Parcelable or Serializable
 * depending on which interface ModuleDetailsData implements.
 */
package com.ixnonix.ihfeducation.ui.module_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import java.io.Serializable

data class ModuleDetailsFragmentArgs(
        val moduleDetailsDeepLinkDataString: String? = null,
        val moduleDetailsData: ModuleDetailsData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("moduleDetailsDeepLinkDataString", this.moduleDetailsDeepLinkDataString)
        // Parcelable is checked first, so a type that implements both is stored as Parcelable; if
        // it implements neither, the key is not written and fromBundle later returns null for it.
        if (Parcelable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
            result.putParcelable("moduleDetailsData", this.moduleDetailsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
            result.putSerializable("moduleDetailsData", this.moduleDetailsData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ModuleDetailsFragmentArgs {
            // Pointing the bundle at this class's loader lets it unparcel app classes such as
            // ModuleDetailsData, not only framework types.
            bundle.classLoader = ModuleDetailsFragmentArgs::class.java.classLoader
            val __moduleDetailsDeepLinkDataString : String?
            if (bundle.containsKey("moduleDetailsDeepLinkDataString")) {
                __moduleDetailsDeepLinkDataString = bundle.getString("moduleDetailsDeepLinkDataString")
            } else {
                __moduleDetailsDeepLinkDataString = null
            }
            val __moduleDetailsData : com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData?
            if (bundle.containsKey("moduleDetailsData")) {
                // The exception is thrown only when the key is present but ModuleDetailsData
                // implements neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ModuleDetailsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                    __moduleDetailsData = bundle.get("moduleDetailsData") as com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData?
                } else {
                    throw UnsupportedOperationException(ModuleDetailsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __moduleDetailsData = null
            }
            return ModuleDetailsFragmentArgs(__moduleDetailsDeepLinkDataString, __moduleDetailsData)
        }
    }
}
