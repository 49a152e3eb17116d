/*
 * Holds the two optional arguments of the rule module screen and converts them to and from a
 * Bundle. toBundle and fromBundle use the same keys and the same Parcelable-then-Serializable
 * check. For example, RuleModuleFragmentArgs("x", null) comes back unchanged after a round trip,
 * and an absent key becomes null.
 */
package com.ixnonix.ihfeducation.ui.rule_module

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import java.io.Serializable

data class RuleModuleFragmentArgs(
  val moduleListDeepLinkData: String? = null,
  val ruleModuleData: RuleModuleData? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("moduleListDeepLinkData", this.moduleListDeepLinkData)
    // The branch depends on the class of RuleModuleData, not on the value, so a null value is
    // still stored under the key; if the class is neither type, the key is left out.
    if (Parcelable::class.java.isAssignableFrom(RuleModuleData::class.java)) {
      result.putParcelable("ruleModuleData", this.ruleModuleData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RuleModuleData::class.java)) {
      result.putSerializable("ruleModuleData", this.ruleModuleData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RuleModuleFragmentArgs {
      // Setting the class loader lets the Bundle rebuild RuleModuleData, an app class, when the
      // value is read.
      bundle.classLoader = RuleModuleFragmentArgs::class.java.classLoader
      val __moduleListDeepLinkData : String?
      if (bundle.containsKey("moduleListDeepLinkData")) {
        __moduleListDeepLinkData = bundle.getString("moduleListDeepLinkData")
      } else {
        __moduleListDeepLinkData = null
      }
      val __ruleModuleData : RuleModuleData?
      if (bundle.containsKey("ruleModuleData")) {
        // This throws only when the key is present and RuleModuleData implements neither
        // interface; the cast assumes the stored value is a RuleModuleData.
        if (Parcelable::class.java.isAssignableFrom(RuleModuleData::class.java) ||
            Serializable::class.java.isAssignableFrom(RuleModuleData::class.java)) {
          __ruleModuleData = bundle.get("ruleModuleData") as RuleModuleData?
        } else {
          throw UnsupportedOperationException(RuleModuleData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __ruleModuleData = null
      }
      return RuleModuleFragmentArgs(__moduleListDeepLinkData, __ruleModuleData)
    }
  }
}
