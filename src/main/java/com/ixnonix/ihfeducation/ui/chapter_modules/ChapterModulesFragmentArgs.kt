/*
 * Carries the optional chapter-modules argument into and out of an Android Bundle under the key
 * "chaptersModulesData". toBundle stores it as Parcelable or Serializable, depending on which
 * interface ChapterModulesData implements. fromBundle reads it back under the same key, so the two
 * methods must keep that key in step.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChapterModulesData
import java.io.Serializable

data class ChapterModulesFragmentArgs(
    val chaptersModulesData: ChapterModulesData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not the value, so a null argument is still written under the
        // key as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ChapterModulesData::class.java)) {
            result.putParcelable("chaptersModulesData",
                    this.chaptersModulesData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChapterModulesData::class.java)) {
            result.putSerializable("chaptersModulesData", this.chaptersModulesData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChapterModulesFragmentArgs {
            // Using this class's loader lets the Bundle rebuild a Parcelable ChapterModulesData
            // when the value is read.
            bundle.classLoader = ChapterModulesFragmentArgs::class.java.classLoader
            val __chaptersModulesData : ChapterModulesData?
            if (bundle.containsKey("chaptersModulesData")) {
                if (Parcelable::class.java.isAssignableFrom(ChapterModulesData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChapterModulesData::class.java)) {
                    __chaptersModulesData =
                            bundle.get("chaptersModulesData") as ChapterModulesData?
                } else {
                    // This is reached only when the key exists but ChapterModulesData implements
                    // neither interface.
                    throw UnsupportedOperationException(ChapterModulesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chaptersModulesData = null
            }
            return ChapterModulesFragmentArgs(__chaptersModulesData)
        }
    }
}
