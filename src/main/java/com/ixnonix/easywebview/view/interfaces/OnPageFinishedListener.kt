package com.ixnonix.easywebview.view.interfaces

import android.webkit.WebView

/**
 * Told when the web view finished loading a page, just before it is shown.
 */
fun interface OnPageFinishedListener {
    fun onPageFinished(view: WebView?, url: String?)
}
