/*
 * Callback that receives a picked date and time as a Calendar and its parts.
 */
package com.ixnonix.datetimepicker.view.interfaces

import java.util.Calendar

interface DateTimeSelectedListener {
    fun onDateTimeSelected(
        calendar: Calendar,
        minute: Int,
        hour: Int,
        day: Int,
        month: Int,
        year: Int
    )
}
