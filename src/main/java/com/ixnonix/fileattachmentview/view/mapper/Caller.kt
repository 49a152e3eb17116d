/*
 * Wraps a caller that is either an AppCompatActivity or a Fragment, filling only the matching
 * property and leaving the other null. Each companion helper builds a new wrapper from the raw
 * object and returns one side, so for a Fragment caller getCallerActivity returns null, not the
 * fragment's host activity.
 */
package com.ixnonix.fileattachmentview.view.mapper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

internal class Caller private constructor(val fragment: Fragment? = null, val activity: AppCompatActivity? = null) {
    companion object {

        fun getInstance(caller: Any): Caller {
            if (caller is AppCompatActivity) {
                return Caller(activity = caller)
            } else if (caller is Fragment) {
                return Caller(fragment = caller)
            } else {
                // Any other type, including a plain Activity that is not an AppCompatActivity,
                // fails with a Throwable rather than an Exception, so a catch of Exception will
                // not catch it.
                throw Throwable(
                        "please pass reference of androidx.appcompat.app.AppCompatActivity or " +
                                "androidx.fragment.app"
                )
            }
        }

        fun getCallerFragment(caller: Any): Fragment? {
            return getInstance(caller).fragment
        }

        fun getCallerActivity(caller: Any): Activity? {
            return getInstance(caller).activity
        }

    }
}
