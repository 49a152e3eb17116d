/*
 * Navigation directions from the activities listing screen to the manage-activities and
 * activity-details screens. Each companion factory returns a private data class whose action id
 * selects the destination. The class turns its optional argument into a Bundle for the navigation
 * controller. Callers see only the NavDirections interface, and the private constructor blocks
 * instances of the outer class.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ActivityDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import java.io.Serializable

/**
 * Never instantiated; it only groups the action classes and their companion factories.
 */
class ActivitiesListingFragmentDirections private constructor() {
  private data class ActionActivitiesListingToManageActivities(
    val manageActivitiesData: ManageActivitiesData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ActivitiesListing_to_ManageActivities

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method at runtime from the argument's class. Parcelable is tried first,
        // then Serializable. If the class is neither, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
          // The key must match the argument name that the destination reads. A null argument is
          // stored as null under that key.
          result.putParcelable("manageActivitiesData", this.manageActivitiesData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManageActivitiesData::class.java)) {
          result.putSerializable("manageActivitiesData", this.manageActivitiesData as Serializable?)
        }
        // The Bundle holds at most one entry, under the single argument key.
        return result
      }
  }

  private data class ActionActivitiesListingToActivityDetails(
    val activityDetailsData: ActivityDetailsData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ActivitiesListing_to_ActivityDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ActivityDetailsData::class.java)) {
          result.putParcelable("activityDetailsData", this.activityDetailsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ActivityDetailsData::class.java)) {
          result.putSerializable("activityDetailsData", this.activityDetailsData as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The argument defaults to null. Two directions built with equal data compare equal, because
     * the action is a data class.
     */
    fun actionActivitiesListingToManageActivities(manageActivitiesData: ManageActivitiesData? =
        null): NavDirections = ActionActivitiesListingToManageActivities(manageActivitiesData)

    /**
     * Builds the action to the activity-details screen, carrying the optional details data under
     * the key activityDetailsData.
     */
    fun actionActivitiesListingToActivityDetails(activityDetailsData: ActivityDetailsData? = null):
        NavDirections = ActionActivitiesListingToActivityDetails(activityDetailsData)
  }
}
