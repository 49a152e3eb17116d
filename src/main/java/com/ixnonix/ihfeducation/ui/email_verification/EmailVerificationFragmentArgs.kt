/*
 * Maps an optional EmailVerificationData to and from a Bundle under the key
 * "emailVerificationData". toBundle picks the Parcelable or Serializable put method by checking
 * the class at runtime. fromBundle reverses this and returns null when the key is absent.
 */
package com.ixnonix.ihfeducation.ui.email_verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class EmailVerificationFragmentArgs(
  val emailVerificationData: EmailVerificationData? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the type implemented neither interface, nothing is stored and the returned Bundle is
    // empty.
    if (Parcelable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
      result.putParcelable("emailVerificationData", this.emailVerificationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
      result.putSerializable("emailVerificationData", this.emailVerificationData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailVerificationFragmentArgs {
      // The class loader is set so the bundle can unmarshal the stored object's class.
      bundle.setClassLoader(EmailVerificationFragmentArgs::class.java.classLoader)
      val __emailVerificationData : EmailVerificationData?
      if (bundle.containsKey("emailVerificationData")) {
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationData::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailVerificationData::class.java)) {
          __emailVerificationData =
              bundle.get("emailVerificationData") as EmailVerificationData?
        } else {
          // Thrown only when the key is present and the type is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(EmailVerificationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key falls back to the constructor's default, null.
        __emailVerificationData = null
      }
      return EmailVerificationFragmentArgs(__emailVerificationData)
    }
  }
}
