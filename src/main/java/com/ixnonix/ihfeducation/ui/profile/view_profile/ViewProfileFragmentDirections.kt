/*
 * Supplies the NavDirections for each action that leaves the view-profile screen. Five actions
 * carry no arguments and wrap a fixed action id in ActionOnlyNavDirections. Two actions carry an
 * optional data object, held in private data classes whose getArguments puts it into a Bundle
 * under a fixed key. The outer constructor is private, so callers reach these only through the
 * companion functions.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import java.io.Serializable

class ViewProfileFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal editProfileData compare equal. A null value is
   * still stored under the key when the type check passes.
   */
  private data class ActionViewProfileToEditProfile(
    public val editProfileData: EditProfileData? = null) : NavDirections {
    public override fun getActionId(): Int = R.id.action_viewProfile_to_editProfile

    @Suppress("CAST_NEVER_SUCCEEDS")
        @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // The argument type is checked at runtime, Parcelable first and then Serializable. If
            // EditProfileData is neither, the Bundle stays empty and the destination gets no
            // editProfileData argument.
            if (Parcelable::class.java.isAssignableFrom(EditProfileData::class.java)) {
                result.putParcelable("editProfileData", this.editProfileData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EditProfileData::class.java)) {
                result.putSerializable("editProfileData", this.editProfileData as
                        Serializable?)
            }
            return result
        }
  }

  private data class ActionViewProfileToChoosePersona(
    public val choosePersonaData: ChoosePersonaData? = null) : NavDirections {
    public override fun getActionId(): Int = R.id.action_viewProfile_to_choosePersona

    @Suppress("CAST_NEVER_SUCCEEDS")
        @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // Same Parcelable-then-Serializable choice as the edit-profile action, using the
            // choosePersonaData key.
            if (Parcelable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
                result.putParcelable("choosePersonaData", this.choosePersonaData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
                result.putSerializable("choosePersonaData", this.choosePersonaData as
                        Serializable?)
            }
            return result
        }
  }

  public companion object {
    public fun actionViewProfileToManageExperience(): NavDirections =
        ActionOnlyNavDirections(R.id.actionViewProfile_to_manageExperience)

    public fun actionViewProfileToMyCourses(): NavDirections =
        ActionOnlyNavDirections(R.id.actionViewProfile_to_myCourses)

    public fun actionViewProfileToMyTests(): NavDirections =
        ActionOnlyNavDirections(R.id.actionViewProfile_to_myTests)

    public fun actionViewProfileToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viewProfile_to_changePassword)

    public fun actionViewProfileToManageActivities(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viewProfile_to_manageActivities)

    /**
     * The null default lets callers navigate without data, so the destination must handle a null
     * or absent argument.
     */
    public fun actionViewProfileToEditProfile(editProfileData: EditProfileData? = null):
            NavDirections = ActionViewProfileToEditProfile(editProfileData)

    public fun actionViewProfileToChoosePersona(choosePersonaData: ChoosePersonaData? = null):
            NavDirections = ActionViewProfileToChoosePersona(choosePersonaData)
  }
}
