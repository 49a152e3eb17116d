/*
 * Holds a home payload of a title, latest sections and pinned chapters, plus a user Status, and
 * parcels it by hand. writeToParcel writes the title, then each list as a presence flag, a size
 * and the items, then the Status through writeValue. The Parcel constructor reads these in exactly
 * the same order, so any change to one side must be mirrored in the other, or every later read is
 * shifted.
 */
package com.ixnonix.ihfeducation.data.models.homeruleresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import kotlinx.parcelize.parcelableCreator
import com.ixnonix.ihfeducation.utils.Constants

data class HomeRuleResponse(
    @SerializedName("title")
    val title: String?,

    @SerializedName("latestSections")
    var latestSections: ArrayList<LatestSection>?,

    @SerializedName("pinnedChapters")
    var pinnedChapters: ArrayList<PinnedChapter>?,

    var mUserData: Status<User>?

) : Parcelable {

    /**
     * Returns at most LATEST_SECTION_SIZE sections: null or empty gives a new empty list, and a
     * longer list gives a new list of its first entries; e.g. with a limit of 5 and 8 sections, 5
     * come back. Otherwise the stored list itself is returned, so changes made by the caller reach
     * this object.
     */
    fun getSections(): ArrayList<LatestSection> {
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val latestSections = this.latestSections
        if (latestSections != null && latestSections.size > 0) {
            return if (latestSections.size > Constants.General.LATEST_SECTION_SIZE) {
                ArrayList(latestSections.take(Constants.General.LATEST_SECTION_SIZE))
            }else{
                latestSections
            }
        } else {
            return ArrayList()
        }
    }

    // Each list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<LatestSection>(size).apply {
                // Items are rebuilt through each class's Parcelable creator, matching the per-item
                // writeToParcel calls below.
                repeat(size) { add(parcelableCreator<LatestSection>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<PinnedChapter>(size).apply {
                repeat(size) { add(parcelableCreator<PinnedChapter>().createFromParcel(parcel)) }
            }
        },
        parcel.readValue(HomeRuleResponse::class.java.classLoader) as Status<User>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val latestSections = this.latestSections
        if (latestSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(latestSections.size)
            for (section in latestSections) {
                section.writeToParcel(parcel, flags)
            }
        }
        val pinnedChapters = this.pinnedChapters
        if (pinnedChapters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pinnedChapters.size)
            for (chapter in pinnedChapters) {
                chapter.writeToParcel(parcel, flags)
            }
        }
        // writeValue stores a type tag that readValue in the constructor uses to rebuild the
        // Status with this class's loader; Status must be a type that Parcel can write.
        parcel.writeValue(mUserData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeRuleResponse> {
        override fun createFromParcel(parcel: Parcel): HomeRuleResponse {
            return HomeRuleResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomeRuleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
