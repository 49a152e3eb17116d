package com.ixnonix.fileattachmentview.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

object UIUtils {

    /**
     * Shows a short toast; a null or empty message shows nothing.
     */
    fun showToast(context: Context, message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the dialog at once and returns it; a null title, message or negative text leaves that
     * part out.
     */
    fun showBasicDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButton: String,
        negativeButton: String?,
        cancelable: Boolean,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveButton, positiveClickListener)
        .setNegativeButton(negativeButton, negativeClickListener)
        .show()
}
