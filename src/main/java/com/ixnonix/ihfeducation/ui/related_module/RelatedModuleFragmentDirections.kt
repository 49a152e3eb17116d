/*
 * Builds the navigation action from the related-modules screen to module details. The public
 * factory wraps both optional arguments in a private NavDirections. That object reports the action
 * id and packs the arguments into a Bundle when navigation runs.
 */
package com.ixnonix.ihfeducation.ui.related_module

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import java.io.Serializable

class RelatedModuleFragmentDirections private constructor() {
    private data class ActionRelatedModulesToModuleDetails(
        val moduleDetailsDeepLinkDataString: String? = null,
		val moduleDetailsData: ModuleDetailsData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_relatedModules_to_moduleDetails

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The deep-link string is always written, even when null, so the key is present in
                // every bundle.
                result.putString("moduleDetailsDeepLinkDataString",
                        this.moduleDetailsDeepLinkDataString)
                // As in RelatedModuleFragmentArgs.toBundle, Parcelable takes priority over
                // Serializable. A type implementing neither is left out of the bundle without an
                // error.
                if (Parcelable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                    result.putParcelable("moduleDetailsData", this.moduleDetailsData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                    result.putSerializable("moduleDetailsData", this.moduleDetailsData as Serializable?)
                }

                return result
            }
    }

    companion object {
        fun actionRelatedModulesToModuleDetails(moduleDetailsDeepLinkDataString: String? = null,
                moduleDetailsData: ModuleDetailsData? = null): NavDirections = ActionRelatedModulesToModuleDetails(moduleDetailsDeepLinkDataString, moduleDetailsData)
    }
}
