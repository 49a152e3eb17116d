/*
 * Holds the optional related-modules payload for a navigation destination. toBundle writes it
 * under the key relatedModulesData, and fromBundle reads that same key back, so both must use the
 * same key string.
 */
package com.ixnonix.ihfeducation.ui.related_module

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import java.io.Serializable

data class RelatedModuleFragmentArgs(
    val relatedModulesData: RelatedModulesData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, nothing is written and the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(RelatedModulesData::class.java)) {
            result.putParcelable("relatedModulesData", this.relatedModulesData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RelatedModulesData::class.java)) {
            result.putSerializable("relatedModulesData", this.relatedModulesData as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RelatedModuleFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal the app's own
            // Parcelable class.
            bundle.classLoader = RelatedModuleFragmentArgs::class.java.classLoader
            val relatedModulesData: RelatedModulesData?
            if (bundle.containsKey("relatedModulesData")) {
                if (!Parcelable::class.java.isAssignableFrom(RelatedModulesData::class.java) && !Serializable::class.java.isAssignableFrom(
                        RelatedModulesData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        RelatedModulesData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                relatedModulesData = bundle["relatedModulesData"] as RelatedModulesData?
            } else {
                // A missing key yields null rather than an error, which matches the constructor
                // default.
                relatedModulesData = null
            }

            return RelatedModuleFragmentArgs(relatedModulesData)
        }
    }
}
