/*
 * Holds the optional ChoosePersonaData navigation argument and moves it in and out of a Bundle
 * under the key "choosePersonaData". toBundle and fromBundle must share the same key and the same
 * Parcelable-or-Serializable type check, or a round trip loses the value.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ChoosePersonaFragmentArgs(
    val choosePersonaData: ChoosePersonaData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs at runtime: Parcelable is tried first, then Serializable, and if
        // neither matches, the returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
            result.putParcelable("choosePersonaData", this.choosePersonaData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
            result.putSerializable("choosePersonaData", this.choosePersonaData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoosePersonaFragmentArgs {
            // Sets the class loader so that a stored Parcelable can be rebuilt with this app's
            // classes.
            bundle.classLoader = ChoosePersonaFragmentArgs::class.java.classLoader
            val __choosePersonaData : ChoosePersonaData?
            if (bundle.containsKey("choosePersonaData")) {
                if (Parcelable::class.java.isAssignableFrom(ChoosePersonaData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
                    __choosePersonaData = bundle.get("choosePersonaData") as ChoosePersonaData?
                } else {
                    throw UnsupportedOperationException(ChoosePersonaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, which matches the constructor's default.
                __choosePersonaData = null
            }
            return ChoosePersonaFragmentArgs(__choosePersonaData)
        }
    }
}
