/*
 * Carries the optional EditProfileData argument for the edit-profile screen and converts it to and
 * from a Bundle under the key "editProfileData". toBundle and fromBundle use that same key, so
 * renaming it in one place breaks the round trip.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import java.io.Serializable

data class EditProfileFragmentArgs(
    val editProfileData: EditProfileData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by the declared class rather than the value, so a null argument is
        // still stored under the key through the matching put call.
        if (Parcelable::class.java.isAssignableFrom(EditProfileData::class.java)) {
            result.putParcelable("editProfileData", this.editProfileData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EditProfileData::class.java)) {
            result.putSerializable("editProfileData", this.editProfileData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
        // Setting the class loader lets the Bundle find EditProfileData's class when it unpacks
        // the stored value.
        bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
        val __editProfileData : EditProfileData?
        if (bundle.containsKey("editProfileData")) {
          if (Parcelable::class.java.isAssignableFrom(EditProfileData::class.java) ||
              Serializable::class.java.isAssignableFrom(EditProfileData::class.java)) {
            __editProfileData = bundle.get("editProfileData") as EditProfileData?
          } else {
            throw UnsupportedOperationException(EditProfileData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } else {
          // A missing key yields null, matching the constructor's default.
          __editProfileData = null
        }
        return EditProfileFragmentArgs(__editProfileData)
      }
    }
}
