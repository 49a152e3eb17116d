/*
 * Holds an optional email, an optional StringModel message and a required VerificationFrom value
 * as a Parcelable. The email string is written first, then a 0/1 flag followed by the message's
 * own parcel form when it is present, then the enum constant's name, and createFromParcel reads
 * them back in that same order.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.verification.VerificationFrom

data class OtpVerificationData(
    val email: String? = null,
    val verificationMessage: StringModel? = null,
    val verificationFrom: VerificationFrom
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        if (verificationMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes itself into the same parcel, so its data sits between the
            // flag and the enum name.
            verificationMessage.writeToParcel(parcel, flags)
        }
        // The enum is stored by name and rebuilt with valueOf, which throws if the stored name
        // matches no constant.
        parcel.writeString(verificationFrom.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpVerificationData> {
        override fun createFromParcel(parcel: Parcel): OtpVerificationData {
            return OtpVerificationData(
                parcel.readString(),
                if(parcel.readInt() == 0) null else StringModel.CREATOR.createFromParcel(parcel),
                VerificationFrom.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OtpVerificationData?> {
            return arrayOfNulls(size)
        }
    }
}
