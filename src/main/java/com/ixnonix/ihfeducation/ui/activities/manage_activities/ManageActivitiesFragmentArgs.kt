/*
 * Carries the optional ManageActivitiesData navigation argument to and from a Bundle under the key
 * "manageActivitiesData". toBundle and fromBundle are meant as a round trip. toBundle stores the
 * value as Parcelable or Serializable, depending on which interface the type implements.
 * fromBundle reads the value back, and gives null when the key is absent.
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import java.io.Serializable

data class ManageActivitiesFragmentArgs(
    val manageActivitiesData: ManageActivitiesData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. If the type implements neither, nothing is written and fromBundle later
        // yields null.
        if (Parcelable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
            result.putParcelable("manageActivitiesData", this.manageActivitiesData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
            result.putSerializable("manageActivitiesData", this.manageActivitiesData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageActivitiesFragmentArgs {
            // The class loader has to be set before reading so that a stored custom object can be
            // unmarshalled.
            bundle.classLoader = ManageActivitiesFragmentArgs::class.java.classLoader
            val __manageActivitiesData : ManageActivitiesData?
            if (bundle.containsKey("manageActivitiesData")) {
                if (Parcelable::class.java.isAssignableFrom(ManageActivitiesData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
                    __manageActivitiesData = bundle.get("manageActivitiesData") as ManageActivitiesData?
                } else {
                    // This is reached only when the key exists but the type implements neither
                    // interface.
                    throw UnsupportedOperationException(ManageActivitiesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __manageActivitiesData = null
            }
            return ManageActivitiesFragmentArgs(__manageActivitiesData)
        }
    }
}
