/*
 * A WebView that shows an HTML fragment inside a styled page built from HtmlTemplate. The XML
 * constructor reads the styling attributes into private fields and applies JavaScript and
 * background once. loadContent later waits a fixed delay, installs a WebViewClient and loads the
 * fragment through applyHtmlConfigurations, which fills the template placeholders from those
 * fields. The view stays hidden while loading, appears in onPageFinished, and collapses to GONE
 * for empty content.
 */
package com.ixnonix.easywebview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixnonix.easywebview.R
import com.ixnonix.easywebview.models.TextDirection
import com.ixnonix.easywebview.models.VariablesPlaceHolder
import com.ixnonix.easywebview.models.WebTextAlignment
import com.ixnonix.easywebview.utils.HtmlTemplate
import com.ixnonix.easywebview.view.interfaces.OnPageFinishedListener
import com.ixnonix.easywebview.view.interfaces.OnPageStartedListener
import com.ixnonix.easywebview.view.interfaces.ShouldOverrideUrlLoadingListener
import java.util.Locale

class EasyContentWebView : WebView {

    companion object {
        const val DEFAULT_TEXT_COLOR = "#000000"
        const val DEFAULT_FONT_SIZE = 16
        /**
         * Delay in milliseconds that loadContent passes to postDelayed before it touches
         * visibility or loads anything.
         */
        const val WEB_VIEW_DELAY = 500L
        const val WEB_TEXT_ALIGNMENT_START = "start"
        const val ENCODING = "utf-8"
        const val MIME_TYPE = "text/html"
        /**
         * Matched with contains against the default Locale's language code in
         * getDirectionFromLocal.
         */
        const val APP_ARABIC_LANGUAGE = "ar"
    }

    private var mContentTextColor: String? = null
    private var mFontPath: String? = null
    private var mJavaScriptEnabled: Boolean = false
    private var mFontSize: Int = DEFAULT_FONT_SIZE
    /**
     * 0 is both the initial value and the attribute fallback; as an Android color integer it is
     * fully transparent.
     */
    private var mWebViewBackgroundColor: Int = 0
    private var mTextDirection: TextDirection = TextDirection.LOCALE

    private var mWebTextAlignment: WebTextAlignment = WebTextAlignment.START

    //**Constructors
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes must be read before recycle, so initAttributes runs between obtaining and
        // recycling the array.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EasyContentWebView)
        initAttributes(typedArray)
        typedArray.recycle()
        setBackgroundColor(mWebViewBackgroundColor)
    }

    //**Init section
    @SuppressLint("Recycle")
    private fun initAttributes(typedArray: TypedArray?) {
        typedArray?.apply {
            // The attribute defaults to true, so JavaScript is on unless the layout turns it off,
            // although the field starts as false.
            mJavaScriptEnabled =
                getBoolean(R.styleable.EasyContentWebView_javaScriptEnabledEasyContent, true)
            mWebTextAlignment =
                WebTextAlignment.fromInt(getInt(R.styleable.EasyContentWebView_webTextAlignment,
                    WebTextAlignment.START.value))
            mFontSize = getInteger(R.styleable.EasyContentWebView_fontSize, DEFAULT_FONT_SIZE)
            mTextDirection =
                TextDirection.fromInt(getInt(R.styleable.EasyContentWebView_textDirection,
                    TextDirection.LOCALE.value))
            mFontPath = getString(R.styleable.EasyContentWebView_fontPath)
            mContentTextColor = getString(R.styleable.EasyContentWebView_contentTextColor)
            mWebViewBackgroundColor =
                getInt(R.styleable.EasyContentWebView_webViewBackgroundColor, 0)
            setJavaScriptEnabledSettings(mJavaScriptEnabled)
        }
    }

    private fun setJavaScriptEnabledSettings(javaScriptEnabled: Boolean) {
        settings.javaScriptEnabled = javaScriptEnabled
    }

    private fun getTextColor(): String {
        // Null or "" falls back to "#000000"; any other string is inserted into the page as given.
        return if (mContentTextColor.isNullOrEmpty()) {
            DEFAULT_TEXT_COLOR
        } else mContentTextColor!!
    }

    //**Custom methods
    fun loadContent(
        content: String?,
        onShouldOverrideUrlLoading: ShouldOverrideUrlLoadingListener? = null,
        onPageStartedListener: OnPageStartedListener? = null,
        onPageFinishedListener: OnPageFinishedListener? = null,
        enableJavaScript: Boolean? = null
    ) {
        // Each call posts its own runnable, so two quick calls both run and the later one replaces
        // the client and the page.
        postDelayed({
            // INVISIBLE keeps the layout space while loading; onPageFinished switches back to
            // VISIBLE.
            visibility = INVISIBLE
            if (content.isNullOrEmpty()) {
                // Null or "" removes the view from layout and leaves the previous client and page
                // untouched.
                visibility = GONE
            } else {
                // Null keeps the current setting from the attributes or an earlier call; a value
                // also stays for later loads.
                enableJavaScript?.let { settings.javaScriptEnabled = it }
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Listener exceptions are caught and printed, so the super call still
                        // runs.
                        try {
                            onPageStartedListener?.onPageStarted(view, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        try {
                            onPageFinishedListener?.onPageFinished(view, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Shown even when the finished listener threw.
                        visibility = VISIBLE
                        super.onPageFinished(view, url)

                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        // With a listener, it is told of the URL and true stops the WebView from
                        // loading it; without one, false lets the WebView load it.
                        return if (onShouldOverrideUrlLoading != null) {
                            onShouldOverrideUrlLoading.shouldOverrideUrlLoading(view, url)
                            true
                        } else false
                    }

                }
                loadDataWithBaseURL(content)
            }
        }, WEB_VIEW_DELAY)
    }

    private fun loadDataWithBaseURL(content: String) {
        // Empty base URL and null history URL; the built page is sent as text/html in utf-8.
        loadDataWithBaseURL(
                "",
                applyHtmlConfigurations(content),
                MIME_TYPE,
                ENCODING,
                null
            )
    }



    private fun applyHtmlConfigurations(content : String) : String{
        // With no font path the font section placeholder becomes "", dropping it from the page.
        val fontFaceSrcSection = if (mFontPath.isNullOrEmpty()) {
            ""
        } else {
            HtmlTemplate.FONT_PATH.replace(VariablesPlaceHolder.FONT_PATH.value, mFontPath!!)
        }

        // String.replace swaps every occurrence, and content goes in second, so a later
        // placeholder token inside the content is also replaced, e.g. the color token becomes the
        // text color.
        return HtmlTemplate.HTML_TEMPLATE
            .replace(VariablesPlaceHolder.FONT_PX_SIZE.value, mFontSize.toString())
            .replace(VariablesPlaceHolder.CONTENT.value, content)
            .replace(VariablesPlaceHolder.CONTENT_DIRECTION.value, getContentDirection())
            .replace(VariablesPlaceHolder.FONT_PATH_SECTION.value, fontFaceSrcSection)
            .replace(VariablesPlaceHolder.CONTENT_COLOR.value, getTextColor())
            .replace(VariablesPlaceHolder.WEB_TEXT_ALIGNMENT.value, getWebTextAlignment())
    }

    private fun getContentDirection(): String {
        // LOCALE and any other value defer to the device language.
        return when (mTextDirection) {
            TextDirection.LTR -> TextDirection.LTR.stringValue
            TextDirection.RTL -> TextDirection.RTL.stringValue
            else -> getDirectionFromLocal()
        }
    }

    private fun getDirectionFromLocal(): String {
        val currentLanguage = Locale.getDefault().language
        // For example "ar" gives RTL and "en" gives LTR.
        return if (currentLanguage.contains(APP_ARABIC_LANGUAGE)) {
            TextDirection.RTL.stringValue
        } else {
            TextDirection.LTR.stringValue
        }
    }

    /**
     * invalidate only redraws; fields are read when the HTML is built, so the next loadContent
     * call picks up the new value.
     */
    fun setFontSize(fontSize: Int) {
        mFontSize = fontSize
        invalidate()
    }

    fun setFontPath(fontPath: String) {
        mFontPath = fontPath
        invalidate()
    }

    fun setTextDirection(textDirection: TextDirection) {
        mTextDirection = textDirection
        invalidate()
    }

    /**
     * Unlike the other setters, the background applies at once without reloading.
     */
    fun setWebViewBackgroundColor(webViewBackgroundColor: Int) {
        mWebViewBackgroundColor = webViewBackgroundColor
        setBackgroundColor(mWebViewBackgroundColor)
        invalidate()
    }

    private fun getWebTextAlignment(): String {
        // Every value other than CENTER and END maps to START.
        return when (mWebTextAlignment) {
            WebTextAlignment.CENTER -> WebTextAlignment.CENTER.stringValue
            WebTextAlignment.END -> WebTextAlignment.END.stringValue
            else -> WebTextAlignment.START.stringValue
        }
    }
}
