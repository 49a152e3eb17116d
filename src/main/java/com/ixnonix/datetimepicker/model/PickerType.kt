/*
 * Picker modes keyed by integer codes; fromInt throws NoSuchElementException for unknown codes.
 */
package com.ixnonix.datetimepicker.model

enum class PickerType(val value: Int) {
    Date(0),
    Time(1),
    DateTime(2),
    ;

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
