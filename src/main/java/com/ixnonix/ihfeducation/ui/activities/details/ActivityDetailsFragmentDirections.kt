/*
 * Describes the navigation action from the activity-details screen to the manage-activities
 * screen, carrying an optional ManageActivitiesData. Callers get a NavDirections from the
 * companion factory. Navigation then reads the action id and the argument Bundle, which stores the
 * data under "manageActivitiesData".
 */
package com.ixnonix.ihfeducation.ui.activities.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import java.io.Serializable

class ActivityDetailsFragmentDirections private constructor() {
  /**
   * Private, so only the companion factory creates it; as a data class, two instances are equal
   * when their arguments are equal.
   */
  private data class ActionActivityDetailsToManageActivities(
    val manageActivitiesData: ManageActivitiesData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ActivityDetails_to_ManageActivities

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when both apply; a null argument becomes null through
        // the safe cast.
        if (Parcelable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
          result.putParcelable("manageActivitiesData", this.manageActivitiesData as?
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
          result.putSerializable("manageActivitiesData", this.manageActivitiesData as?
              Serializable)
        }
        return result
      }
  }

  companion object {
    /**
     * With no argument given, the destination receives null data.
     */
    fun actionActivityDetailsToManageActivities(
      manageActivitiesData: ManageActivitiesData? = null
    ): NavDirections = ActionActivityDetailsToManageActivities(manageActivitiesData)
  }
}
