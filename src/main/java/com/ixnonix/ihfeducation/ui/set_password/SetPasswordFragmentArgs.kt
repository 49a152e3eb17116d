/*
 * Carries the optional SetPasswordData navigation argument between a Bundle and a typed object.
 * fromBundle reads the "setPasswordData" key, and toBundle writes it back under the same key. Both
 * sides must use the same key string for a round trip to work. A missing key reads back as null
 * rather than failing.
 */
package com.ixnonix.ihfeducation.ui.set_password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SetPasswordData
import java.io.Serializable

data class SetPasswordFragmentArgs(
    val setPasswordData: SetPasswordData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetPasswordFragmentArgs {
            // The class loader is set so the bundle can unmarshal the app's own argument type.
            bundle.classLoader = SetPasswordFragmentArgs::class.java.classLoader
            return SetPasswordFragmentArgs(
                    if (bundle.containsKey("setPasswordData")) {
                        // A present key is read only when the type is Parcelable or Serializable;
                        // any other type throws UnsupportedOperationException instead of returning
                        // a value.
                        if (Parcelable::class.java.isAssignableFrom(SetPasswordData::class.java) ||
                                Serializable::class.java.isAssignableFrom(SetPasswordData::class.java)) {
                            bundle.get("setPasswordData") as SetPasswordData?
                        } else {
                            throw UnsupportedOperationException(SetPasswordData::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum.")
                        }
                    } else {
                        null
                    }
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
        // implements neither, the bundle comes back without the key, which fromBundle then reads
        // as null.
        if (Parcelable::class.java.isAssignableFrom(SetPasswordData::class.java)) {
            result.putParcelable("setPasswordData", this.setPasswordData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SetPasswordData::class.java)) {
            result.putSerializable("setPasswordData", this.setPasswordData as Serializable?)
        }
        return result
    }
}
