/*
 * Builds NavDirections for the three navigation actions that leave the edit-profile screen: to the
 * countries list, to gender selection and to updating the profile picture. Each companion factory
 * wraps its optional arguments in a private data class. That class pairs an action id from R with
 * a Bundle of those arguments, stored under keys named after the parameters, and the destination
 * reads them back by the same keys.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.CountriesListData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.GenderData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.PickFileSourceData
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class EditProfileFragmentDirections private constructor() {
  companion object {
    fun actionEditProfileToCountriesList(countriesListData: CountriesListData? = null):
        NavDirections = ActionEditProfileToCountriesList(countriesListData)

    fun actionEditProfileToGender(genderData: GenderData? = null): NavDirections =
        ActionEditProfileToGender(genderData)

    /**
     * Both arguments default to null, so a call with none produces a Bundle holding a null string
     * and a null PickFileSourceData.
     */
    fun actionEditProfileToUpdateProfilePicture(pickFileSourceDataJsonString: String? = null,
        pickFileSourceData: PickFileSourceData? = null): NavDirections =
        ActionEditProfileToUpdateProfilePicture(pickFileSourceDataJsonString, pickFileSourceData)
  }

  /**
   * Because these are data classes, two directions with equal arguments compare equal.
   */
  private data class ActionEditProfileToCountriesList(
    val countriesListData: CountriesListData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editProfile_to_countriesList

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Parcelable check runs first, so a type that implements both interfaces is stored as
      // Parcelable, and one that implements neither is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(CountriesListData::class.java)) {
        result.putParcelable("countriesListData", this.countriesListData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CountriesListData::class.java)) {
        result.putSerializable("countriesListData", this.countriesListData as Serializable?)
      }
      return result
    }
  }

  private data class ActionEditProfileToGender(
    val genderData: GenderData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editProfile_to_gender

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GenderData::class.java)) {
        result.putParcelable("genderData", this.genderData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GenderData::class.java)) {
        result.putSerializable("genderData", this.genderData as Serializable?)
      }
      return result
    }
  }

  private data class ActionEditProfileToUpdateProfilePicture(
    val pickFileSourceDataJsonString: String? = null,
    val pickFileSourceData: PickFileSourceData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editProfile_to_updateProfilePicture

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The JSON string is always stored, even when it is null, because putString accepts null
      // values.
      result.putString("pickFileSourceDataJsonString", this.pickFileSourceDataJsonString)
      if (Parcelable::class.java.isAssignableFrom(PickFileSourceData::class.java)) {
        result.putParcelable("pickFileSourceData", this.pickFileSourceData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PickFileSourceData::class.java)) {
        result.putSerializable("pickFileSourceData", this.pickFileSourceData as Serializable?)
      }
      return result
    }
  }
}
