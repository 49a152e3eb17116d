/*
 * Carries the optional experience details payload into the details screen through an Android
 * Bundle. toBundle writes it under the "experienceDetailsData" key and fromBundle reads it back
 * from that same key, so the two key strings must stay identical.
 */
package com.ixnonix.ihfeducation.ui.experience.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ExperienceDetailsData
import java.io.Serializable

data class ExperienceDetailsFragmentArgs(
    val experienceDetailsData: ExperienceDetailsData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses putParcelable when the type implements Parcelable and putSerializable otherwise; if
        // it implements neither, the returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(ExperienceDetailsData::class.java)) {
            result.putParcelable("experienceDetailsData", this.experienceDetailsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExperienceDetailsData::class.java)) {
            result.putSerializable("experienceDetailsData", this.experienceDetailsData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceDetailsFragmentArgs {
            // Sets the class loader so that the stored object's class can be resolved when the
            // Bundle unparcels it.
            bundle.classLoader = ExperienceDetailsFragmentArgs::class.java.classLoader
            var experienceDetailsData: ExperienceDetailsData? = null
            // A missing key leaves the data null instead of failing.
            if (bundle.containsKey("experienceDetailsData")) {
                if (Parcelable::class.java.isAssignableFrom(ExperienceDetailsData::class.java) || Serializable::class.java.isAssignableFrom(ExperienceDetailsData::class.java)) {
                    experienceDetailsData = bundle.get("experienceDetailsData") as ExperienceDetailsData?
                } else {
                    throw UnsupportedOperationException(ExperienceDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ExperienceDetailsFragmentArgs(experienceDetailsData)
        }
    }
}
