/*
 * Builds the NavDirections objects for the four navigation actions that leave the signup screen,
 * each pairing an R.id action with its argument Bundle. Callers use only the companion functions,
 * because the private constructor and private data classes hide everything else. Each action that
 * takes data wraps a nullable DTO and, in getArguments, stores it under a key equal to its
 * parameter name. It uses putParcelable or putSerializable depending on which interface the DTO's
 * class implements. The receiving destination reads the value back under that same key.
 */
package com.ixnonix.ihfeducation.ui.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import java.io.Serializable

class SignupFragmentDirections private constructor() {
    /**
     * Being a data class gives equals and hashCode based on the wrapped EmailVerificationData, so
     * two directions with equal data compare equal.
     */
    private data class ActionSingupToEmailVerification(
        val emailVerificationData: EmailVerificationData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_singup_to_emailVerification

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable takes priority. If EmailVerificationData implements neither
                // interface, no key is written and the destination sees no argument.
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
     * Same pattern as ActionSingupToEmailVerification, but it carries OtpVerificationData under
     * the key "otpVerificationData".
     */
    private data class ActionSignUpToOtpVerification(
        val otpVerificationData: OtpVerificationData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_signUp_to_otpVerification

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
                    result.putParcelable("otpVerificationData",
                            this.otpVerificationData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
                    result.putSerializable("otpVerificationData",
                            this.otpVerificationData as Serializable?)
                }
                return result
            }
    }

    /**
     * Same pattern again, carrying ChoosePersonaData under the key "choosePersonaData" for the
     * persona-selection destination.
     */
    private data class ActionSignupToChoosePersona(
        val choosePersonaData: ChoosePersonaData? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_signup_to_choose_persona

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
                    result.putParcelable("choosePersonaData",
                            this.choosePersonaData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChoosePersonaData::class.java)) {
                    result.putSerializable("choosePersonaData",
                            this.choosePersonaData as Serializable?)
                }
                return result
            }
    }

    /**
     * The factory functions return the NavDirections interface, so callers never depend on the
     * private implementing classes. Each data parameter defaults to null.
     */
    companion object {
        /**
         * Calling this with no argument still puts the "emailVerificationData" key into the
         * Bundle, with a null value, when the type is Parcelable or Serializable.
         */
        fun actionSingupToEmailVerification(emailVerificationData: EmailVerificationData? = null):
                NavDirections = ActionSingupToEmailVerification(emailVerificationData)

        /**
         * This action carries no data, so ActionOnlyNavDirections supplies just the action id and
         * an empty argument Bundle.
         */
        fun actionSingupToMainGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.action_singup_to_main_graph)

        fun actionSignUpToOtpVerification(otpVerificationData: OtpVerificationData? = null):
                NavDirections = ActionSignUpToOtpVerification(otpVerificationData)

        fun actionSignupToChoosePersona(choosePersonaData: ChoosePersonaData? = null):
                NavDirections = ActionSignupToChoosePersona(choosePersonaData)
    }
}
