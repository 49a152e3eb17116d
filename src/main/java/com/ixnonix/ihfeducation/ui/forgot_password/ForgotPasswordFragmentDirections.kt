/*
 * Builds the navigation actions that leave the forgot-password screen, one to verification and one
 * to OTP verification. The companion factories wrap an optional payload in a private NavDirections
 * data class. When navigation asks for arguments, getArguments packs that payload into a Bundle
 * under a fixed key. It uses putParcelable or putSerializable depending on which interface the
 * payload type implements.
 */
package com.ixnonix.ihfeducation.ui.forgot_password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import java.io.Serializable

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForgotPasswordToVerify(emailVerificationData: EmailVerificationData? = null): NavDirections =
        ActionForgotPasswordToVerify(emailVerificationData)

    fun actionForgotPasswordToOtpVerify(otpVerificationData: OtpVerificationData? = null):
        NavDirections = ActionForgotPasswordToOtpVerify(otpVerificationData)
  }

  /**
   * As a data class, two actions with equal payloads compare equal.
   */
  private data class ActionForgotPasswordToVerify(
    val emailVerificationData: EmailVerificationData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_forgotPassword_to_verify

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that is both Parcelable and Serializable is stored
      // as Parcelable. If the type implements neither, the bundle stays empty. A null payload is
      // stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
        result.putParcelable("emailVerificationData",
            emailVerificationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
        result.putSerializable("emailVerificationData",
            emailVerificationData as Serializable?)
      }
      return result
    }
  }

  private data class ActionForgotPasswordToOtpVerify(
    val otpVerificationData: OtpVerificationData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_forgotPassword_to_otpVerify

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
        // The same Parcelable-before-Serializable rule applies here, and the payload is stored
        // under the "otpVerificationData" key.
        result.putParcelable("otpVerificationData", otpVerificationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
        result.putSerializable("otpVerificationData", otpVerificationData as
            Serializable?)
      }
      return result
    }
  }
}
