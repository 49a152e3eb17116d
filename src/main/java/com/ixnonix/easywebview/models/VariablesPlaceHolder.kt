/*
 * Enumerates percent-wrapped placeholder tokens. Their spellings mix snake_case, camelCase and
 * upper case, so each must be written exactly as listed.
 */
package com.ixnonix.easywebview.models

enum class VariablesPlaceHolder(val value: String) {
    CONTENT_DIRECTION("%content_direction%"),
    CONTENT("%content%"),
    FONT_PX_SIZE("%fontPxSize%"),
    FONT_PATH("%fontPath%"),
    FONT_PATH_SECTION("%fontPathSection%"),
    WEB_TEXT_ALIGNMENT("%text_alignment%"),
    CONTENT_COLOR("%CONTENT_COLOR%")
}
