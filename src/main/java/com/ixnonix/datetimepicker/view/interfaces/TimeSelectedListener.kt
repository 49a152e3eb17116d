/*
 * Callback that receives a picked time as a Calendar, minute and hour.
 */
package com.ixnonix.datetimepicker.view.interfaces

import java.util.Calendar

interface TimeSelectedListener {
    fun onTimeSelected(calendar: Calendar, minute: Int, hour: Int)
}
