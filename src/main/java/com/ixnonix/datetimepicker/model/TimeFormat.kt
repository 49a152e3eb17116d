/*
 * Clock formats keyed by integer codes; fromInt throws NoSuchElementException when nothing
 * matches.
 */
package com.ixnonix.datetimepicker.model

enum class TimeFormat(val value: Int) {
    TwentyFourHourFormat(0),
    TwelveHourFormat(1);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
