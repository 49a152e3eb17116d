/*
 * Carries a chapter id and two optional titles between screens by flattening them into an Android
 * Parcel and rebuilding them from it. Parcel strings keep null, so either title can come back as
 * null.
 */
package com.ixnonix.ihfeducation.data.models.navigation_component_dto

import android.os.Parcel
import android.os.Parcelable

data class ChapterModulesData(
    val chapterId: Int,
    val chapterTitle: String?,
    val ruleTitle: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterModulesData> = object : Parcelable.Creator<ChapterModulesData> {
            override fun createFromParcel(parcel: Parcel): ChapterModulesData {
                return ChapterModulesData(parcel)
            }

            override fun newArray(size: Int): Array<ChapterModulesData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads an int and then two strings, in the same order writeToParcel writes them. Swapping the
     * order on either side would hand each value to the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        chapterId = parcel.readInt(),
        chapterTitle = parcel.readString(),
        ruleTitle = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapterId)
        parcel.writeString(chapterTitle)
        parcel.writeString(ruleTitle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
