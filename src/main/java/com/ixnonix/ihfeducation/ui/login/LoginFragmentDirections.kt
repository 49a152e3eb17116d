/*
 * Builds the navigation actions that leave the login screen: forgot password and main carry no
 * arguments, while choose persona and verify each wrap one optional object in a NavDirections.
 * Callers can only use the companion factories, because the outer class has a private constructor
 * and both data classes are private.
 */
package com.ixnonix.ihfeducation.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  private data class ActionLoginToChoosePersona(
    val choosePersonaData: ChoosePersonaData? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_login_to_choose_persona

    /**
     * The key is written whenever ChoosePersonaData is Parcelable or Serializable, so a call with
     * no argument yields a Bundle that maps choosePersonaData to null rather than an empty Bundle.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
        result.putParcelable("choosePersonaData", this.choosePersonaData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
        result.putSerializable("choosePersonaData", this.choosePersonaData as Serializable?)
      }
      return result
    }
  }

  private data class ActionLoginToVerify(
    val emailVerificationData: EmailVerificationData? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_login_to_verify

    /**
     * Follows the same pattern under the emailVerificationData key; if EmailVerificationData
     * implements neither interface, the Bundle is returned empty.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
        result.putParcelable("emailVerificationData", this.emailVerificationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
        result.putSerializable("emailVerificationData", this.emailVerificationData as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    public fun actionLoginToForgotPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_forgot_password)

    public fun actionLoginToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_main)

    public fun actionLoginToChoosePersona(choosePersonaData: ChoosePersonaData? = null): NavDirections =
        ActionLoginToChoosePersona(choosePersonaData)

    public fun actionLoginToVerify(emailVerificationData: EmailVerificationData? = null):
        NavDirections = ActionLoginToVerify(emailVerificationData)
  }
}
