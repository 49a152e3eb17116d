/*
 * Builds the navigation action from verification to set-password, carrying an optional
 * SetPasswordData in a Bundle under "setPasswordData". Callers can reach it only through the
 * companion factory, because both the constructor and the action class are private.
 */
package com.ixnonix.ihfeducation.ui.verification

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SetPasswordData

import java.io.Serializable

class VerificationFragmentDirections private constructor() {
  private data class ActionVerificationToSetPassword(
    val setPasswordData: SetPasswordData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_verification_to_setPassword

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null setPasswordData is still written under the key. If the class implements neither
      // interface, the Bundle is returned empty.
      if (Parcelable::class.java.isAssignableFrom(SetPasswordData::class.java)) {
        result.putParcelable("setPasswordData", this.setPasswordData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetPasswordData::class.java)) {
        result.putSerializable("setPasswordData", this.setPasswordData as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionVerificationToSetPassword(setPasswordData: SetPasswordData? = null):
        NavDirections = ActionVerificationToSetPassword(setPasswordData)
  }
}
