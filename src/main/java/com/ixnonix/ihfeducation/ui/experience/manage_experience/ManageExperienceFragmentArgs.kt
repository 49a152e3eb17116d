/*
 * Carries the optional ManageExperienceData navigation argument for the manage-experience screen
 * and converts it to and from a Bundle under the key manageExperienceData. toBundle chooses
 * Parcelable or Serializable storage from the data type, and fromBundle reads the same key back,
 * so both sides must keep that key string identical.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import java.io.Serializable

data class ManageExperienceFragmentArgs(
    val manageExperienceData: ManageExperienceData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type is checked, not the value; if ManageExperienceData were neither Parcelable nor
        // Serializable nothing would be written and fromBundle would give null.
        if (Parcelable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
            result.putParcelable("manageExperienceData", this.manageExperienceData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
            result.putSerializable("manageExperienceData", this.manageExperienceData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageExperienceFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own data class.
            bundle.classLoader = ManageExperienceFragmentArgs::class.java.classLoader
            val __manageExperienceData : ManageExperienceData?
            if (bundle.containsKey("manageExperienceData")) {
                if (Parcelable::class.java.isAssignableFrom(ManageExperienceData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
                    __manageExperienceData = bundle.get("manageExperienceData") as ManageExperienceData?
                } else {
                    throw UnsupportedOperationException(ManageExperienceData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is allowed and gives null, matching the constructor default.
                __manageExperienceData = null
            }
            return ManageExperienceFragmentArgs(__manageExperienceData)
        }
    }

}
