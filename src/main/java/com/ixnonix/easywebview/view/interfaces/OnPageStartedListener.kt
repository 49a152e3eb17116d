package com.ixnonix.easywebview.view.interfaces

import android.webkit.WebView

/**
 * Told when the web view starts loading a page.
 */
fun interface OnPageStartedListener {
    fun onPageStarted(view: WebView?, url: String?)
}
