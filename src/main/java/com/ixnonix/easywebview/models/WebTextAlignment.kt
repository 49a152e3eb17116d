/*
 * Maps integer codes to start, end or center strings. fromInt throws NoSuchElementException for
 * any code outside 0 to 2, such as 3.
 */
package com.ixnonix.easywebview.models

enum class WebTextAlignment(val value: Int, val stringValue: String) {
    START(0, "start"),
    END(1, "end"),
    CENTER(2, "center");

    companion object {
        fun fromInt(value: Int): WebTextAlignment = WebTextAlignment.values().first { it.value == value }
    }
}
