package com.ixnonix.ihfeducation.data.models.loginresponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperienceInfo
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import kotlinx.parcelize.Parcelize

/**
 * One of the user's experiences; the dates are `yyyy-MM-dd`, and the end date may be absent.
 */
@Parcelize
data class Experiences(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val userTitle: String? = null,
    @SerializedName("description")
    val userDescription: String? = null,
    @SerializedName("date_from")
    val dateFrom: String? = null,
    @SerializedName("date_to")
    val dateTo: String? = null
) : Parcelable {

    val title: String?
        get() = userTitle

    val description: String?
        get() = userDescription

    /**
     * The start date as the screens show it, e.g. 07 Mar 2021.
     */
    fun formatDateFrom(): String = DateTimeHelper.formatDate(dateFrom, SERVER_DATE_PATTERN, DISPLAY_DATE_PATTERN)

    /**
     * The end date as the screens show it; empty when there is none.
     */
    fun formatDateTo(): String = DateTimeHelper.formatDate(dateTo, SERVER_DATE_PATTERN, DISPLAY_DATE_PATTERN)

    /**
     * The record the manage endpoint takes to delete this experience.
     */
    fun deleteExperienceRequest(): ExperienceInfo =
        ExperienceInfo(id, userTitle, userDescription, dateFrom, dateTo, 1)

    private companion object {
        const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
        const val DISPLAY_DATE_PATTERN = "dd MMM yyyy"
    }
}
