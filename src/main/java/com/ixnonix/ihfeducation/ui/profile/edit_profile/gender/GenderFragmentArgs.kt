/*
 * Carries an optional GenderData between navigation destinations by storing it in a Bundle under
 * the "genderData" key and reading it back. toBundle picks putParcelable or putSerializable
 * depending on which interface GenderData implements, and fromBundle reverses that. A bundle
 * without the key gives args whose genderData is null.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.GenderData
import java.io.Serializable

data class GenderFragmentArgs(
    val genderData: GenderData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, nothing is put and the Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(GenderData::class.java)) {
            result.putParcelable("genderData", this.genderData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GenderData::class.java)) {
            result.putSerializable("genderData", this.genderData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenderFragmentArgs {
            // Setting the class loader lets the stored object's class be resolved when it is read
            // back.
            bundle.classLoader = GenderFragmentArgs::class.java.classLoader
            val __genderData : GenderData?
            if (bundle.containsKey("genderData")) {
                if (Parcelable::class.java.isAssignableFrom(GenderData::class.java) ||
                        Serializable::class.java.isAssignableFrom(GenderData::class.java)) {
                    __genderData = bundle.get("genderData") as GenderData?
                } else {
                    // Reached only when the key is present but GenderData is neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(GenderData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __genderData = null
            }
            return GenderFragmentArgs(__genderData)
        }
    }
}
