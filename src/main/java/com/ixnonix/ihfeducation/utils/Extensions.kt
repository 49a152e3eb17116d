package com.ixnonix.ihfeducation.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * get string with args
 *
 * @return the formatted string, or null when the receiver is neither a string resource nor a string
 */
fun Any?.getString(context: Context, locale: Locale, vararg args: Any?): String? {
    // An Int receiver is treated as a string resource id. Any other type, including null, gives
    // null instead of throwing. The locale decides digits and separators in the formatted result.
    return when (this) {
        is Int ->
            String.format(
                locale, context.getString(this), *args
            )

        is String ->
            String.format(
                locale, this, *args
            )

        else -> null
    }
}

/**
 * uses to set a soft input mode to a fragment window
 *
 * @param inputMode the mode of the soft input
 */
fun Fragment.setSoftInputMode(inputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
    requireActivity().window.setSoftInputMode(inputMode)
}

/**
 * get the trimmed string.
 * @param alt : used when the string is null or blank
 * @return string
 */
fun String?.alternate(alt: String = "-"): String {
    // For a null receiver, this?.trim() is null, so null, "" and whitespace-only input all return
    // alt. For example, "  5 " gives "5" and "   " gives "-".
    return if (this?.trim().isNullOrEmpty()) {
        alt
    } else {
        // The !! cannot throw here, because a null receiver already took the first branch.
        this!!.trim()
    }
}

/**
 * get the trimmed phone prefixed with a dash, or "-" when it is null or blank.
 * @return string
 */
fun String?.phoneWithDash(): String {
    return if (this?.trim().isNullOrEmpty()) {
        // alternate() is called with its default, so blank input returns "-" without the dashed
        // prefix.
        alternate()
    } else {
        "-   ${this!!.trim()}"
    }
}

/**
 * check if the number is odd
 * @return true when the number is odd
 */
fun Int.isAnOddNumber(): Boolean = this % 2 != 0

/**
 * Hide Soft Keys board
 */
fun Fragment.hideSoftKeyboard() {
    // With no focused view there is no window token to hide from, so nothing is done.
    if (requireActivity().currentFocus == null) return
    (requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        requireActivity().currentFocus?.windowToken, 0
    )
}

/**
 * Create intent to browser
 */
fun Activity.createIntentToBrowser(url: String?) {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    customTabsIntent.launchUrl(this, Uri.parse(url))
}

/**
 * Load image from url
 * @param [preferredWidth] and [preferredHeight] is in pixel
 */
fun ImageView.loadImageFromUrl(
    url: String?,
    @DrawableRes placeHolder: Int,
    onSuccessAction: (() -> Unit)? = null,
    onErrorAction: ((Exception?) -> Unit)? = null,
    preferredWidth: Int? = null,
    preferredHeight: Int? = null,
) {

    val picasso = Picasso.get()
    when {
        // A null or empty url never reaches Picasso, and the placeholder is shown directly.
        !url.isNullOrEmpty() -> {
            val requestCreator = picasso.load(url).error(placeHolder)
            // Resizing happens only when both sizes are given. A single dimension is ignored.
            if (preferredHeight != null && preferredWidth != null) {
                requestCreator.resize(preferredWidth, preferredHeight)
            }

            requestCreator.placeholder(placeHolder).into(this, object : Callback {
                override fun onSuccess() {
                    onSuccessAction?.invoke()
                }

                override fun onError(e: Exception?) {
                    onErrorAction?.invoke(e)
                }
            })
        }
        else -> {
            // Cancelling first stops an earlier request on this view from replacing the
            // placeholder when it finishes later.
            picasso.cancelRequest(this)
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, placeHolder, null
                )
            )
        }
    }
}

/**
 * Load image from url
 * @param [preferredWidth] and [preferredHeight] is in pixel
 */
fun ImageView.loadImageFromUrl(
    url: String?,
    placeHolder: Bitmap,
    @DrawableRes errorIcon: Int,
    onSuccessAction: (() -> Unit)? = null,
    onErrorAction: ((Exception?) -> Unit)? = null,
    preferredWidth: Int? = null,
    preferredHeight: Int? = null,
) {

    val picasso = Picasso.get()
    when {
        !url.isNullOrEmpty() -> {
            // In this overload, a failed load and a missing url both end on errorIcon. The bitmap
            // is only shown while loading.
            val requestCreator = picasso.load(url).error(errorIcon)
            if (preferredHeight != null && preferredWidth != null) {
                requestCreator.resize(preferredWidth, preferredHeight)
            }

            requestCreator.placeholder(BitmapDrawable(this.resources, placeHolder))
                .into(this, object : Callback {
                    override fun onSuccess() {
                        onSuccessAction?.invoke()
                    }

                    override fun onError(e: Exception?) {
                        onErrorAction?.invoke(e)
                    }
                })
        }
        else -> {
            // Cancelling first stops an earlier request on this view from replacing errorIcon when
            // it finishes later.
            picasso.cancelRequest(this)
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, errorIcon, null
                )
            )
        }
    }
}

fun TextView.setTextColorEx(mContext: Context, colorRes: Int) {
    setTextColor(ContextCompat.getColor(mContext, colorRes))

}

fun View.setDrawableBackground(drawableBackground: Int) {
    background = ContextCompat.getDrawable(context, drawableBackground)
}

fun View.setVisibilityState(visible: Boolean, makeViewInVisible: Boolean = false) {
    if (visible) show()
    else hide(makeViewInVisible)
}

fun View.hide(makeViewInVisible: Boolean = false) {
    // GONE takes the view out of layout, while INVISIBLE keeps its space.
    visibility = if (makeViewInVisible) View.INVISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * ihfInputField extension to provide the textChangedListener without using setText()
 *
 */
fun IhfInputField.onTextChangeListener(onTextChange: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This fires only while the field has focus, so text set while it is unfocused is not
            // reported.
            if (hasFocus()) onTextChange(s?.toString())
        }
    })
}

/**
 * TextView extension to apply a text appearance style
 *
 */
fun TextView.setTextStyle(style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

/**
 * EditText extension to provide the afterTextChanged listener
 *
 */
inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Like onTextChangeListener, this reports only while the field has focus.
            if (hasFocus()) afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit


        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

/**
 * uses to set the adjust pan soft input mode to a fragment window
 *
 */
fun Fragment.adjustPan() {
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
}

/**
 * support method to add underline to a certain index
 * */

fun TextView.addUnderLineToText(
    text: String?, startIndex: Int = 0, endIndex: Int = text?.length ?: 0
) {
    // endIndex defaults to the full length, so the whole text is underlined. Null or empty text
    // shows "-" and ignores the indices.
    if (!text.isNullOrEmpty()) {
        val ss = SpannableString(text)
        ss.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
        setText(ss)
    } else setText("-")
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // API 33 added the typed getParcelable. Older versions use the untyped call with a safe cast,
    // which gives null on a type mismatch.
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> getParcelable(key) as? T
}

/**
 * check if the [Any] is not null
 */
fun Any?.isNotNull(): Boolean = this != null
