/*
 * Callback that receives a picked date as a Calendar and its parts.
 */
package com.ixnonix.datetimepicker.view.interfaces

import java.util.Calendar

interface DateSelectedListener {
    fun onDateSelected(calendar: Calendar, day: Int, month: Int, year: Int)
}
