/*
 * Converts the optional OtpVerificationData navigation argument to and from a Bundle under the key
 * "otpVerificationData". toBundle chooses Parcelable or Serializable storage by checking at
 * runtime which interface the class implements, and fromBundle reads the same key back.
 */
package com.ixnonix.ihfeducation.ui.verification

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData

import java.io.Serializable

data class VerificationFragmentArgs(
        val otpVerificationData: OtpVerificationData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Only one branch runs. If the class implements neither interface, nothing is written and
        // the returned Bundle is empty, so fromBundle then yields null.
        if (Parcelable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
            result.putParcelable("otpVerificationData", this.otpVerificationData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
            result.putSerializable("otpVerificationData", this.otpVerificationData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // The class loader is set before any read so that the app's own Parcelable class can
            // be found when the value is unmarshalled.
            bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
            val __otpVerificationData : OtpVerificationData?
            if (bundle.containsKey("otpVerificationData")) {
                if (Parcelable::class.java.isAssignableFrom(OtpVerificationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpVerificationData::class.java)) {
                    __otpVerificationData = bundle.get("otpVerificationData") as OtpVerificationData?
                } else {
                    throw UnsupportedOperationException(OtpVerificationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __otpVerificationData = null
            }
            return VerificationFragmentArgs(__otpVerificationData)
        }
    }
}
