/*
 * Builds navigation directions for two actions, each carrying one optional argument. Callers use
 * the companion functions, which wrap the argument in a private data class. When the navigator
 * asks for the arguments, getArguments puts the value into a Bundle, choosing putParcelable or
 * putSerializable by checking at runtime which interface the argument's class implements.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ExperienceDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class MyExperienceInfoFragmentDirections private constructor() {
  private data class ActionExperienceInfoToManageExperience(
    val manageExperienceData: ManageExperienceData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ExperienceInfo_to_manageExperience

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the value, so a null argument is still stored
        // under its key. If the class implements neither interface, the Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
          result.putParcelable("manageExperienceData",
              this.manageExperienceData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManageExperienceData::class.java)) {
          result.putSerializable("manageExperienceData",
              this.manageExperienceData as Serializable?)
        }
        return result
      }
  }

  private data class ActionExperienceListingToExperienceDetails(
    val experienceDetailsData: ExperienceDetailsData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ExperienceListing_to_ExperienceDetails

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // As above, Parcelable is tried first, so a class implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ExperienceDetailsData::class.java)) {
          result.putParcelable("experienceDetailsData",
              this.experienceDetailsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExperienceDetailsData::class.java)) {
          result.putSerializable("experienceDetailsData",
              this.experienceDetailsData as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Passing nothing leaves the argument null, so the Bundle holds a null entry under its key.
     */
    fun actionExperienceInfoToManageExperience(manageExperienceData: ManageExperienceData? = null):
        NavDirections = ActionExperienceInfoToManageExperience(manageExperienceData)

    fun actionExperienceListingToExperienceDetails(experienceDetailsData: ExperienceDetailsData?
        = null): NavDirections = ActionExperienceListingToExperienceDetails(experienceDetailsData)
  }
}
