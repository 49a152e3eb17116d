/*
 * Carries the login screen's single navigation argument, loginFrom, between a Bundle and a typed
 * object; toBundle writes it and fromBundle reads it back, falling back to LoginFrom.Splash when
 * the key is absent.
 */
package com.ixnonix.ihfeducation.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import java.io.Serializable

data class LoginFragmentArgs(
  val loginFrom: LoginFrom = LoginFrom.Splash
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Chooses the Bundle writer by LoginFrom's type; if LoginFrom is neither Parcelable nor
    // Serializable, the Bundle is returned empty.
    if (Parcelable::class.java.isAssignableFrom(LoginFrom::class.java)) {
      result.putParcelable("loginFrom", this.loginFrom as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginFrom::class.java)) {
      result.putSerializable("loginFrom", this.loginFrom as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Set so that a Parcelable LoginFrom can be unmarshalled with the app's class loader.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __loginFrom : LoginFrom?
      if (bundle.containsKey("loginFrom")) {
        if (Parcelable::class.java.isAssignableFrom(LoginFrom::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginFrom::class.java)) {
          // A key that is present but mapped to null is rejected, unlike a missing key, which
          // defaults to Splash.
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
      return LoginFragmentArgs(__loginFrom)
    }
  }
}
