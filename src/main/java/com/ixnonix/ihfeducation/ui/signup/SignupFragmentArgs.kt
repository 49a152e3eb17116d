/*
 * Holds the optional SignupData navigation argument and converts it to and from a Bundle under the
 * key "signupData". Both directions check at runtime whether SignupData's class implements
 * Parcelable or Serializable, and store or read the value accordingly.
 */
package com.ixnonix.ihfeducation.ui.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import java.io.Serializable

data class SignupFragmentArgs(
    val signupData: SignupData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. If it implements neither, the returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(SignupData::class.java)) {
            result.putParcelable("signupData", this.signupData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignupData::class.java)) {
            result.putSerializable("signupData", this.signupData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SignupFragmentArgs {
            // The class loader is set before reading so that a parcelled SignupData can be
            // unmarshalled from the Bundle.
            bundle.classLoader = SignupFragmentArgs::class.java.classLoader
            val __signupData : SignupData?
            if (bundle.containsKey("signupData")) {
                if (Parcelable::class.java.isAssignableFrom(SignupData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SignupData::class.java)) {
                    __signupData = bundle.get("signupData") as SignupData?
                } else {
                    throw UnsupportedOperationException(SignupData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __signupData  = null
            }
            return SignupFragmentArgs(__signupData)
        }
    }
}
