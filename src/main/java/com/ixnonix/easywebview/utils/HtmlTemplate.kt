/*
 * Builds HTML and CSS strings that embed the value of each VariablesPlaceHolder entry wherever
 * font rules, font size, alignment, colour, direction and body content belong.
 */
package com.ixnonix.easywebview.utils

import com.ixnonix.easywebview.models.VariablesPlaceHolder

object HtmlTemplate {
    /**
     * Font size is forced on every element with !important, and the body has zero margin and a
     * fixed 22px line height.
     */
    val HTML_TEMPLATE = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
            "<style type=\"text/css\">${VariablesPlaceHolder.FONT_PATH_SECTION.value}" +
            "* {font-size: ${VariablesPlaceHolder.FONT_PX_SIZE.value}px !important;}</style></head>" +
            "<body style='margin:0;padding:1px;line-height:22px;text-align:${VariablesPlaceHolder.WEB_TEXT_ALIGNMENT.value};color:${VariablesPlaceHolder.CONTENT_COLOR.value}' dir= ${VariablesPlaceHolder.CONTENT_DIRECTION.value}> " +
            VariablesPlaceHolder.CONTENT.value + "</body></html>"

    /**
     * Declares a font face named customFont whose source URL is the FONT_PATH placeholder, then
     * applies it to every element with !important.
     */
    val FONT_PATH =
        "@font-face { font-family: 'customFont'; src: url(${VariablesPlaceHolder.FONT_PATH.value})}" +
                "* {font-family: 'customFont' !important;}"
}
