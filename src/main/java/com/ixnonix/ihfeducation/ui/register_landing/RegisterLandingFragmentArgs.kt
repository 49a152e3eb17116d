/*
 * Carries the loginFrom navigation argument for the register landing screen, which defaults to
 * LoginFrom.Splash. toBundle writes it under the "loginFrom" key as Parcelable or Serializable.
 * fromBundle reads that key back, so both must use the same key and type.
 */
package com.ixnonix.ihfeducation.ui.register_landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import java.io.Serializable

data class RegisterLandingFragmentArgs(
  val loginFrom: LoginFrom = LoginFrom.Splash
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first. If LoginFrom is neither type, nothing is written, and
    // fromBundle turns the empty Bundle back into the Splash default.
    if (Parcelable::class.java.isAssignableFrom(LoginFrom::class.java)) {
      result.putParcelable("loginFrom", this.loginFrom as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginFrom::class.java)) {
      result.putSerializable("loginFrom", this.loginFrom as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterLandingFragmentArgs {
      // Setting the class loader lets the bundle unmarshal LoginFrom values.
      bundle.classLoader = RegisterLandingFragmentArgs::class.java.classLoader
      val __loginFrom : LoginFrom?
      if (bundle.containsKey("loginFrom")) {
        if (Parcelable::class.java.isAssignableFrom(LoginFrom::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginFrom::class.java)) {
          __loginFrom = bundle.get("loginFrom") as LoginFrom?
          if (__loginFrom == null) {
            throw IllegalArgumentException("Argument \"loginFrom\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LoginFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __loginFrom = LoginFrom.Splash
      }
      return RegisterLandingFragmentArgs(__loginFrom)
    }
  }
}
