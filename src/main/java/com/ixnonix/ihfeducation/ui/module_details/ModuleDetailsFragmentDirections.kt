/*
 * Builds NavDirections for the two navigation actions that leave the module details screen: one
 * back to module details with new arguments, and one to the related modules screen. Each companion
 * factory wraps its arguments in a private data class. That class reports its action id and packs
 * the arguments into a fresh Bundle each time getArguments is called. The self-action uses the
 * same keys that ModuleDetailsFragmentArgs.fromBundle reads.
 */
package com.ixnonix.ihfeducation.ui.module_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import java.io.Serializable

class ModuleDetailsFragmentDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over its arguments, so two directions with equal
     * values compare equal.
     */
    private data class ActionModuleDetailsToModuleDetails(
            val moduleDetailsDeepLinkDataString: String? = null,
            val moduleDetailsData: ModuleDetailsData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_moduleDetails_to_moduleDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("moduleDetailsDeepLinkDataString",
                        this.moduleDetailsDeepLinkDataString)
                // This uses the same Parcelable-before-Serializable order as
                // ModuleDetailsFragmentArgs.toBundle, so the receiving side decodes the value the
                // way it was written.
                if (Parcelable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                    result.putParcelable("moduleDetailsData", this.moduleDetailsData as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                    result.putSerializable("moduleDetailsData", this.moduleDetailsData as
                            Serializable?)
                }
                return result
            }
    }

    private data class ActionModuleDetailsToRelatedModules(
            val relatedModulesData: RelatedModulesData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_moduleDetails_to_relatedModules

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null relatedModulesData is still put under its key, so the receiver finds the
                // key present with a null value.
                if (Parcelable::class.java.isAssignableFrom(RelatedModulesData::class.java)) {
                    result.putParcelable("relatedModulesData", this.relatedModulesData as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RelatedModulesData::class.java)) {
                    result.putSerializable("relatedModulesData", this.relatedModulesData as
                            Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * Both parameters default to null, so a call with no arguments opens another module
         * details screen that carries no data.
         */
        fun actionModuleDetailsToModuleDetails(
            moduleDetailsDeepLinkDataString: String? = null,
            moduleDetailsData: ModuleDetailsData? = null
        ): NavDirections = ActionModuleDetailsToModuleDetails(
            moduleDetailsDeepLinkDataString,
      	    moduleDetailsData = moduleDetailsData)

        /**
         * This is the only way to get an instance, because the private data class and the private
         * outer constructor block direct construction.
         */
        fun actionModuleDetailsToRelatedModules(relatedModulesData: RelatedModulesData? = null):
                NavDirections = ActionModuleDetailsToRelatedModules(relatedModulesData)
    }
}
