/*
 * Wraps one optional Country for passing between screens. An int presence flag is written ahead of
 * the country's own parcel data, so the reader knows whether Country.CREATOR should be called at
 * all.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.loginresponse.Country

data class CountriesListData(
    val country: Country?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountriesListData> = object : Parcelable.Creator<CountriesListData> {
            override fun createFromParcel(parcel: Parcel): CountriesListData {
                return CountriesListData(parcel)
            }

            override fun newArray(size: Int): Array<CountriesListData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A flag of 0 yields null and reads nothing further. Any other flag hands the rest of the read
     * to Country's creator, which reads what Country.writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
