/*
 * Builds the two navigation actions leaving the profile tab. The view-profile action carries no
 * arguments. The register-landing action packs a `LoginFrom` value into a bundle under the key
 * "loginFrom", which the destination reads back by that name.
 */
package com.ixnonix.ihfeducation.ui.profile_tab_container

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import java.io.Serializable

class ProfileTabContainerFragmentDirections private constructor() {
  companion object {
    fun actionProfileTabToViewProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileTab_to_viewProfile)

    /**
     * Defaults to `Splash` when no origin is given.
     */
    fun actionProfileTabToRegisterLanding(loginFrom: LoginFrom = LoginFrom.Splash): NavDirections =
        ActionProfileTabToRegisterLanding(loginFrom)
  }

  /**
   * As a data class, two instances with the same `loginFrom` are equal.
   */
  private data class ActionProfileTabToRegisterLanding(
    val loginFrom: LoginFrom = LoginFrom.Splash
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileTab_to_registerLanding

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks Parcelable or Serializable at runtime from `LoginFrom`'s type; if it is neither,
        // the bundle goes out empty.
        if (Parcelable::class.java.isAssignableFrom(LoginFrom::class.java)) {
          result.putParcelable("loginFrom", this.loginFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginFrom::class.java)) {
          result.putSerializable("loginFrom", this.loginFrom as Serializable)
        }
        return result
      }
  }
}
