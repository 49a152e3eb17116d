/*
 * Defers turning text into a string: it stores a target and its format arguments, resolves them
 * with a given context and locale, and can be written to and read back from a Parcel.
 */
package com.ixnonix.ihfeducation.data.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ixnonix.ihfeducation.utils.getString
import java.util.Locale

class StringModel(private val target: Any?, private vararg val args: Any?) : Parcelable {

    /**
     * orEmpty turns a null result into an empty string, so callers always get a non-null String.
     */
    fun getString(context: Context, locale: Locale): String =
        target.getString(context, locale, *args).orEmpty()

    /**
     * The write order is target, then the argument count, then each argument, and createFromParcel
     * must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target)
        dest.writeInt(args.size)
        for (i in args) {
            dest.writeValue(i)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StringModel> {
        override fun createFromParcel(parcel: Parcel): StringModel {
            // Passes this class's loader so that readValue can rebuild Parcelable values stored as
            // the target or as arguments.
            val target = parcel.readValue(StringModel::class.java.classLoader)
            val args = Array(parcel.readInt()) {
                parcel.readValue(StringModel::class.java.classLoader)
            }
            return StringModel(target, *args)
        }

        override fun newArray(size: Int): Array<StringModel?> = arrayOfNulls(size)
    }
}
