/*
 * Builds the navigation directions for each action that leaves the register landing screen. The
 * constructor and nested classes are private, so callers get NavDirections only through the
 * companion functions. Each holder class pairs one action id with a Bundle of its arguments. Each
 * argument is stored under a fixed key, and putParcelable or putSerializable is picked at runtime
 * by checking which interface the argument's class implements. The action to main takes no
 * arguments, so it uses ActionOnlyNavDirections.
 */
package com.ixnonix.ihfeducation.ui.register_landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import java.io.Serializable

class RegisterLandingFragmentDirections private constructor() {
  /**
   * Carries two arguments of the same type, SignupData, under the separate keys
   * "completeRegistrationData" and "signupData". Either one may be null, and both default to null.
   */
  private data class ActionRegisterLandingToCompleteRegistration(
    val completeRegistrationData: SignupData? = null,
    val signupData: SignupData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerLanding_to_complete_registration

      /**
       * Only the branch whose isAssignableFrom check passes performs its cast. The suppression
       * silences the warning that the other cast could never succeed.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value. So a null argument is still put
        // into the Bundle under its key, as a null Parcelable or Serializable. If the class
        // implements neither interface, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(SignupData::class.java)) {
          result.putParcelable("completeRegistrationData",
              this.completeRegistrationData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignupData::class.java)) {
          result.putSerializable("completeRegistrationData",
              this.completeRegistrationData as Serializable?)
        }
        // Same dispatch as above, repeated for the second argument so that each key is written on
        // its own.
        if (Parcelable::class.java.isAssignableFrom(SignupData::class.java)) {
          result.putParcelable("signupData", this.signupData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignupData::class.java)) {
          result.putSerializable("signupData", this.signupData as Serializable?)
        }
        return result
      }
  }

  /**
   * Uses the "registrationLanding" spelling in both its class name and its action id, unlike the
   * other actions.
   */
  private data class ActionRegistrationLandingToVerify(
    val emailVerificationData: EmailVerificationData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registrationLanding_to_verify

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
          result.putParcelable("emailVerificationData",
              this.emailVerificationData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
          result.putSerializable("emailVerificationData",
              this.emailVerificationData as Serializable?)
        }
        return result
      }
  }

  /**
   * Holds only the signup argument, under the same "signupData" key that the complete registration
   * action also uses.
   */
  private data class ActionRegisterLandingToSignup(
    val signupData: SignupData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerLanding_to_signup

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignupData::class.java)) {
          result.putParcelable("signupData", this.signupData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignupData::class.java)) {
          result.putSerializable("signupData", this.signupData as Serializable?)
        }
        return result
      }
  }

  /**
   * Unlike the other arguments, loginFrom is non-null and defaults to LoginFrom.Splash, so a call
   * with no arguments still sends Splash.
   */
  private data class ActionRegisterLandingToLogin(
    val loginFrom: LoginFrom = LoginFrom.Splash
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerLanding_to_login

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoginFrom::class.java)) {
          // The cast has no nullable marker because loginFrom can never be null here.
          result.putParcelable("loginFrom", this.loginFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFrom::class.java)) {
          result.putSerializable("loginFrom", this.loginFrom as Serializable)
        }
        return result
      }
  }

  private data class ActionRegisterLandingToChoosePersona(
    val choosePersonaData: ChoosePersonaData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerLanding_to_choose_persona

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
          result.putParcelable("choosePersonaData", this.choosePersonaData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
          result.putSerializable("choosePersonaData", this.choosePersonaData as Serializable?)
        }
        return result
      }
  }

  /**
   * These functions are the only way to obtain the private direction classes. Each default matches
   * its holder's default, so an argument left out becomes null, or Splash for login.
   */
  companion object {
    fun actionRegisterLandingToCompleteRegistration(completeRegistrationData: SignupData? = null,
        signupData: SignupData? = null): NavDirections =
        ActionRegisterLandingToCompleteRegistration(completeRegistrationData, signupData)

    fun actionRegistrationLandingToVerify(emailVerificationData: EmailVerificationData? = null):
        NavDirections = ActionRegistrationLandingToVerify(emailVerificationData)

    fun actionRegisterLandingToSignup(signupData: SignupData? = null): NavDirections =
        ActionRegisterLandingToSignup(signupData)

    fun actionRegisterLandingToLogin(loginFrom: LoginFrom = LoginFrom.Splash): NavDirections =
        ActionRegisterLandingToLogin(loginFrom)

    /**
     * This action has no arguments, so its getArguments returns an empty Bundle.
     */
    fun actionRegisterLandingToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerLanding_to_main)

    fun actionRegisterLandingToChoosePersona(choosePersonaData: ChoosePersonaData? = null):
        NavDirections = ActionRegisterLandingToChoosePersona(choosePersonaData)
  }
}
