/*
 * Holds a Gson-mapped, parcelable section of latest chapters whose getChapters caps the list at a
 * configured size.
 */
package com.ixnonix.ihfeducation.data.models.homeruleresponse

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.Status
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.ixnonix.ihfeducation.utils.Constants

@Parcelize
data class LatestSection(
    @SerializedName("id") val id: Int?,
    @SerializedName("latestChapters") val latestChapters: ArrayList<LatestChapter>?,
    @SerializedName("title") val title: String?,
    @SerializedName("totalcount") val totalCount: Int?,
    var latestChaptersStatus: @RawValue Status<ArrayList<LatestChapter>>? = null


) : Parcelable {
    // At most the first three chapters
    fun getChapters(): ArrayList<LatestChapter>? {
        // A null list counts as size zero, so it falls through and null is returned.
        return if ((latestChapters?.size ?: 0) > Constants.General.LATEST_CHAPTERS_SIZE) {
            // The List from take is cast back to ArrayList to match the return type.
            latestChapters?.take(Constants.General.LATEST_CHAPTERS_SIZE) as ArrayList<LatestChapter>
        } else {
            latestChapters

        }
    }

}
