/*
 * Converts the activity-details screen's single optional ActivityDetailsData argument to and from
 * an Android Bundle under the key "activityDetailsData". toBundle writes the value as Parcelable
 * or Serializable, depending on which interface the class implements. fromBundle reads it back and
 * yields null when the key is absent. Both methods must use the same key string for a round trip
 * to work.
 */
package com.ixnonix.ihfeducation.ui.activities.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ActivityDetailsData
import java.io.Serializable

data class ActivityDetailsFragmentArgs(
    val activityDetailsData: ActivityDetailsData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, nothing is written and the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(ActivityDetailsData::class.java)) {
            result.putParcelable("activityDetailsData", this.activityDetailsData as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivityDetailsData::class.java)) {
            result.putSerializable("activityDetailsData", this.activityDetailsData as? Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityDetailsFragmentArgs {
            // The class loader is set before reading so the Bundle can resolve ActivityDetailsData
            // when it unpacks stored values.
            bundle.classLoader = ActivityDetailsFragmentArgs::class.java.classLoader
            val __activityDetailsData : ActivityDetailsData?
            if (bundle.containsKey("activityDetailsData")) {
                if (Parcelable::class.java.isAssignableFrom(ActivityDetailsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActivityDetailsData::class.java)) {
                    // A key that is present but holds null also gives null here.
                    __activityDetailsData = bundle.get("activityDetailsData") as ActivityDetailsData?
                } else {
                    // Reached only when the key exists but the type implements neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(ActivityDetailsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __activityDetailsData = null
            }
            return ActivityDetailsFragmentArgs(__activityDetailsData)
        }
    }
}
