/*
 * Stateless UI helpers that act only on the views and context passed in: long toasts, a two-button
 * dialog, coloring part of a TextView, switching an input layout between error and normal looks,
 * turning off RecyclerView change animations, and a short squash animation. No state is kept
 * between calls, so the helpers can be called in any order.
 */
package com.ixnonix.ihfeducation.utils.uiutils

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixnonix.ihfeducation.R

/**
 * Object class to define all general UI Related Utils
 */

object UIUtils {

    //region show toast
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
    //endregion

    //region show basic AlertDialog
    fun showBasicDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveButton: String,
        negativeButton: String? = null,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true,
    ): AlertDialog {
        // The dialog is shown before it is returned, so the caller gets a live dialog it can
        // dismiss later.
        return AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setCancelable(isCancelable).setPositiveButton(positiveButton, positiveClickListener)
            .setNegativeButton(negativeButton, negativeClickListener).show()
    }
    //endregion

    //region Text View Utils
    /**
     * change color and style of sub text
     */
    @SuppressLint("ResourceAsColor")
    fun TextView.colorSubText(
        text: String,
        startIndex: Int,
        endIndex: Int,
        colorId: Int,
        style: Int? = null,
    ) {
        val spannable = SpannableStringBuilder(text)
        // The end index is exclusive: for "Hello World" with start 6 and end 11, only "World" is
        // colored. Indices outside 0..text.length, or a start after the end, make setSpan throw.
        spannable.setSpan(
            ForegroundColorSpan(
                (ResourcesCompat.getColor(
                    context.resources, colorId, null
                ))
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A null style leaves the span only colored; otherwise the value is passed as-is to
        // StyleSpan, such as a Typeface style constant.
        if (style != null) {
            spannable.setSpan(
                StyleSpan(style),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spannable)
    }
    //endregion


    //region Error Message
    fun onSetError(
        context: Context,
        errorView: ConstraintLayout,
        showErrorView: TextView,
        valueView: TextView,
        errorMessage: Int?,
    ) {
        // Zero is treated like null because no resource id is 0, so either one means there is no
        // error.
        if (errorMessage != null && errorMessage != 0) {
            showErrorView.visibility = View.VISIBLE
            showErrorView.text = context.getString(errorMessage)
            // Showing an error also empties the value field, while clearing the error leaves its
            // text as it is.
            valueView.text = ""
            errorView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.view_input_layout_error_bg,
                null
            )
        } else {
            showErrorView.visibility = View.GONE
            errorView.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.shape_rectangle_transparent_corners,
                null
            )
        }
    }
    //endregion

    fun clearRecycleViewAnimation(rvList: RecyclerView) {
        (rvList.itemAnimator as? SimpleItemAnimator)?.run {
            // When the animator is not a SimpleItemAnimator, or is null, the cast yields null and
            // nothing changes.
            supportsChangeAnimations = false
        }
    }

    fun animateScaleUpAndDown(view: View) {
        // Only the width shrinks, to 70% over 100 ms, and the end action restores it to full size
        // over another 100 ms.
        view.animate().scaleX(0.7f).scaleY(1.0f).setDuration(100L).withEndAction {
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L)
        }
    }

}
