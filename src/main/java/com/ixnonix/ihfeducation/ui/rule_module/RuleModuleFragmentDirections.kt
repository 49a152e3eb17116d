/*
 * Builds the navigation actions that leave the rule module screen. Callers use the companion
 * functions, which hide the private action classes behind NavDirections. Each action pairs a fixed
 * action id with a Bundle of its optional arguments, and a new Bundle is built on every
 * getArguments call.
 */
package com.ixnonix.ihfeducation.ui.rule_module

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChapterModulesData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import java.io.Serializable

class RuleModuleFragmentDirections private constructor() {
  private data class ActionRuleModulesToModuleDetails(
    val moduleDetailsDeepLinkDataString: String? = null,
    val moduleDetailsData: ModuleDetailsData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ruleModules_to_moduleDetails

    /**
     * The deep-link string key is always written, even when its value is null; the data key
     * follows the same class-based Parcelable-then-Serializable choice as
     * RuleModuleFragmentArgs.toBundle.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("moduleDetailsDeepLinkDataString", this.moduleDetailsDeepLinkDataString)
      if (Parcelable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
        result.putParcelable("moduleDetailsData", this.moduleDetailsData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
        result.putSerializable("moduleDetailsData", this.moduleDetailsData as Serializable?)
      }
      return result
    }
  }

  /**
   * The bundle key is chaptersModulesData, matching the property name rather than the
   * ChapterModulesData type name.
   */
  private data class ActionRuleModulesToChapterModules(
    val chaptersModulesData: ChapterModulesData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ruleModules_to_chapterModules

    override fun getArguments(): Bundle {
      val result = Bundle()
      // If ChapterModulesData implemented neither interface, this Bundle would be returned empty.
      if (Parcelable::class.java.isAssignableFrom(ChapterModulesData::class.java)) {
        result.putParcelable("chaptersModulesData", this.chaptersModulesData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ChapterModulesData::class.java)) {
        result.putSerializable("chaptersModulesData", this.chaptersModulesData as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * Both arguments default to null, so actionRuleModulesToModuleDetails() gives a Bundle with
     * the string key set to null and the data key also null.
     */
    fun actionRuleModulesToModuleDetails(
      moduleDetailsDeepLinkDataString: String? = null,
      moduleDetailsData: ModuleDetailsData? = null
    ): NavDirections = ActionRuleModulesToModuleDetails(moduleDetailsDeepLinkDataString,
        moduleDetailsData)

    /**
     * Returns a new action on each call; because it is a data class, it equals any other action
     * built from an equal argument.
     */
    fun actionRuleModulesToChapterModules(chaptersModulesData: ChapterModulesData? = null):
        NavDirections = ActionRuleModulesToChapterModules(chaptersModulesData)
  }
}
