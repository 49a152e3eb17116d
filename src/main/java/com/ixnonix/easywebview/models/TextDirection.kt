/*
 * Maps integer codes to text directions and their string forms. fromInt scans the values and
 * throws NoSuchElementException for any code outside 0 to 2.
 */
package com.ixnonix.easywebview.models

enum class TextDirection(val value: Int, val stringValue: String) {
    RTL(0, "rtl"),
    LTR(1, "ltr"),
    LOCALE(2, "");

    companion object {
        fun fromInt(value: Int): TextDirection = TextDirection.values().first { it.value == value }
    }
}
