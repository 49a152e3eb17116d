/*
 * Builds the navigation action from the rule chapter screen to the module listing, pairing a fixed
 * action id with an optional deep-link string and RuleModuleData. Callers obtain a NavDirections
 * from the companion factory, and the private data class holds the two values until the navigation
 * controller asks it for its arguments Bundle.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class RuleChapterFragmentDirections private constructor() {
    private data class ActionRuleChaptersToModulesListing(
        val moduleListDeepLinkData: String? = null,
        val ruleModuleData: RuleModuleData? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_ruleChapters_to_modulesListing

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("moduleListDeepLinkData", this.moduleListDeepLinkData)
                // These keys must match the ones the module listing screen reads; RuleModuleData
                // goes in as Parcelable first, else Serializable, else it is omitted.
                if (Parcelable::class.java.isAssignableFrom(RuleModuleData::class.java)) {
                    result.putParcelable("ruleModuleData", this.ruleModuleData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RuleModuleData::class.java)) {
                    result.putSerializable("ruleModuleData", this.ruleModuleData as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionRuleChaptersToModulesListing(
            moduleListDeepLinkData: String? = null,
            ruleModuleData: RuleModuleData? = null
        ): NavDirections =
            ActionRuleChaptersToModulesListing(moduleListDeepLinkData, ruleModuleData)
    }
}
