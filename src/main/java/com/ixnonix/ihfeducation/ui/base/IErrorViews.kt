/*
 * Default helpers that swap a screen between its content and an error layout. onError hides the
 * optional content view, shows the error view and fills in its title, subtitle, retry button and
 * icon, hiding each part that has no value. onSuccess reverses the swap, and shouldShowErrorLayout
 * toggles only the error view. The error view must contain the four child ids looked up in
 * onError.
 */
package com.ixnonix.ihfeducation.ui.base

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import java.util.Locale

interface IErrorViews {
    fun onError(
        context: Context,
        errorView: View,
        errorModel: ErrorModel,
        viewToHide: View? = null,
        onRetryClick: View.OnClickListener? = null
    ) {
        val txtErrorTitle = errorView.findViewById<TextView>(R.id.txtErrorTitle)
        val txtErrorMessage = errorView.findViewById<TextView>(R.id.txtErrorSubTitle)
        val btnError = errorView.findViewById<Button>(R.id.btnError)
        val imgError = errorView.findViewById<ImageView>(R.id.imgError)

        viewToHide?.visibility = View.GONE
        errorView.visibility = View.VISIBLE

        // Texts resolve with an English locale whatever the device language; a null title or
        // subtitle leaves null, which hides that view.
        val title = errorModel.errorTitle?.getString(context, Locale.ENGLISH)
        val message = errorModel.errorSubTitle?.getString(context, Locale.ENGLISH)
        val icon = errorModel.errorIcon

        // A blank string counts as missing, so a whitespace-only title hides the title view.
        if (!title.isNullOrBlank()) {
            txtErrorTitle.text = title
            txtErrorTitle.visibility = View.VISIBLE
        } else {
            txtErrorTitle.visibility = View.GONE
        }

        if (!message.isNullOrBlank()) {
            txtErrorMessage.text = message
            txtErrorMessage.visibility = View.VISIBLE
        } else {
            txtErrorMessage.visibility = View.GONE
        }

        // The retry button is shown only when a listener is passed.
        if (onRetryClick != null) {
            btnError.visibility = View.VISIBLE
            btnError.setOnClickListener(onRetryClick)
        } else {
            btnError.visibility = View.GONE
        }

        if (icon != null) {
            imgError.visibility = View.VISIBLE
            imgError.setBackgroundResource(icon)
        } else {
            imgError.visibility = View.GONE
        }
    }

    fun onSuccess(viewToShow: View? = null, errorView: View) {
        viewToShow?.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    fun shouldShowErrorLayout(
        errorView: View,
        shouldShow: Boolean
    ) {
        errorView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

}
