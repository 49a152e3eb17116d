/*
 * Carries the rule chapter screen's two optional navigation arguments, a deep-link string and a
 * RuleChaptersData object, to and from an Android Bundle. toBundle writes both under fixed string
 * keys and fromBundle reads them back under the same keys, so the key names must stay identical on
 * both sides. An absent key or a null value comes back as null rather than failing.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleChaptersData
import java.io.Serializable

data class RuleChapterFragmentArgs(
    val chaptersListDeepLinkData: String? = null,
    val ruleChaptersData: RuleChaptersData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chaptersListDeepLinkData", this.chaptersListDeepLinkData)
        // The put method is chosen by the type RuleChaptersData implements, Parcelable first and
        // then Serializable; if it implements neither, the value is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(RuleChaptersData::class.java)) {
            result.putParcelable("ruleChaptersData", this.ruleChaptersData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RuleChaptersData::class.java)) {
            result.putSerializable("ruleChaptersData", this.ruleChaptersData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RuleChapterFragmentArgs {
            // The class loader of this app is set so the bundle can unmarshal RuleChaptersData, an
            // app class the default loader may not resolve.
            bundle.classLoader = RuleChapterFragmentArgs::class.java.classLoader
            val __chaptersListDeepLinkData : String?
            if (bundle.containsKey("chaptersListDeepLinkData")) {
                __chaptersListDeepLinkData = bundle.getString("chaptersListDeepLinkData")
            } else {
                __chaptersListDeepLinkData = null
            }
            val __ruleChaptersData : RuleChaptersData?
            if (bundle.containsKey("ruleChaptersData")) {
                // Unlike toBundle, reading throws when the type is neither Parcelable nor
                // Serializable, but only if the key is present.
                if (Parcelable::class.java.isAssignableFrom(RuleChaptersData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RuleChaptersData::class.java)) {
                    __ruleChaptersData = bundle.get("ruleChaptersData") as RuleChaptersData?
                } else {
                    throw UnsupportedOperationException(RuleChaptersData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ruleChaptersData = null
            }
            return RuleChapterFragmentArgs(__chaptersListDeepLinkData, __ruleChaptersData)
        }
    }
}
