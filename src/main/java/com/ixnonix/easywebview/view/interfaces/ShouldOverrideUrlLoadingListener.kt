package com.ixnonix.easywebview.view.interfaces

import android.webkit.WebView

/**
 * Gets every link the page navigates to; with a listener set, the web view never loads it itself.
 */
fun interface ShouldOverrideUrlLoadingListener {
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
}
