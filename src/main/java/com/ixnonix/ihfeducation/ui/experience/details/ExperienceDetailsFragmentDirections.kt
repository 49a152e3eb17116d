/*
 * Builds the navigation action from the details screen to the manage experience screen. The
 * companion factory wraps an optional ManageExperienceData in a private NavDirections, whose
 * getArguments packs it into a Bundle under the "manageExperienceData" key.
 */
package com.ixnonix.ihfeducation.ui.experience.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get these directions.
 */
class ExperienceDetailsFragmentDirections private constructor() {
    private data class ActionExperienceDetailsToManageExperience(
        val manageExperienceData: ManageExperienceData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ExperienceDetails_to_ManageExperience

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, and a null payload is still stored under
            // the key.
            if (Parcelable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
                result.putParcelable("manageExperienceData", this.manageExperienceData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
                result.putSerializable("manageExperienceData", this.manageExperienceData as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionExperienceDetailsToManageExperience(
            manageExperienceData: ManageExperienceData? = null
        ): NavDirections = ActionExperienceDetailsToManageExperience(manageExperienceData)
    }
}
