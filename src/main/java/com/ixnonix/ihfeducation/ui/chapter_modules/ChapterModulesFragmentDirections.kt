/*
 * Builds the navigation action from the chapter-modules screen to module details. It packs an
 * optional deep-link string and an optional ModuleDetailsData into the argument Bundle. The
 * constructor and the action class are both private, so callers get a NavDirections only through
 * the companion factory.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import java.io.Serializable

class ChapterModulesFragmentDirections private constructor() {
    private data class ActionChapterModulesToModuleDetails(
        val moduleDetailsDeepLinkDataString: String? = null,
        val moduleDetailsData: ModuleDetailsData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_chapterModules_to_moduleDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // putString stores the entry even when the string is null, so this key is always
            // present in the Bundle.
            result.putString("moduleDetailsDeepLinkDataString", this.moduleDetailsDeepLinkDataString)
            // The Bundle keys here must match the names the module-details screen reads back.
            if (Parcelable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                result.putParcelable("moduleDetailsData", this.moduleDetailsData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ModuleDetailsData::class.java)) {
                result.putSerializable("moduleDetailsData", this.moduleDetailsData as
                        Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionChapterModulesToModuleDetails(
            moduleDetailsDeepLinkDataString: String? = null,
            moduleDetailsData: ModuleDetailsData? = null
        ): NavDirections = ActionChapterModulesToModuleDetails(moduleDetailsDeepLinkDataString,
                moduleDetailsData)
    }
}
