/*
 * Moves the optional CountriesListData navigation argument into and out of a Bundle under the key
 * countriesListData, so toBundle and fromBundle round-trip the same value.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.CountriesListData
import java.io.Serializable

data class ListCountriesFragmentArgs(
    val countriesListData: CountriesListData? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, nothing is written and fromBundle later yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(CountriesListData::class.java)) {
            result.putParcelable("countriesListData", this.countriesListData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CountriesListData::class.java)) {
            result.putSerializable("countriesListData", this.countriesListData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListCountriesFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the stored CountriesListData
            // class.
            bundle.classLoader = ListCountriesFragmentArgs::class.java.classLoader
            val __countriesListData : CountriesListData?
            if (bundle.containsKey("countriesListData")) {
                if (Parcelable::class.java.isAssignableFrom(CountriesListData::class.java) ||
                    Serializable::class.java.isAssignableFrom(CountriesListData::class.java)) {
                    __countriesListData = bundle.get("countriesListData") as CountriesListData?
                } else {
                    throw UnsupportedOperationException(CountriesListData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __countriesListData = null
            }
            return ListCountriesFragmentArgs(__countriesListData)
        }
    }
}
