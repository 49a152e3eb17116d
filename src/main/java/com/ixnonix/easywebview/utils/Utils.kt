/*
 * Provides standalone helpers for showing a basic alert dialog, checking granted permissions and
 * handing a file download to the system DownloadManager. No helper keeps state between calls.
 */
package com.ixnonix.easywebview.utils

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

object Utils {
/**
 * Builds and shows the dialog in one step, then returns it so the caller can dismiss it later.
 */
fun showBasicDialog(
    context: Context, title: String? = null, message: String? = null, positiveButton: String, negativeButton: String? = null, cancelable: Boolean = true, positiveClickListener: DialogInterface.OnClickListener
    ,negativeClickListener: DialogInterface.OnClickListener? = null
): AlertDialog {

    return AlertDialog.Builder(context)
        .setTitle(title)
        .setCancelable(cancelable)
        .setMessage(message)
        .setPositiveButton(positiveButton, positiveClickListener)
        .setNegativeButton(
            negativeButton, negativeClickListener
        ).show()
}

    fun isPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned; an empty array also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (p in permissions) if (ContextCompat.checkSelfPermission(
                    context, p
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    /**
     * Queues the download with the system DownloadManager into the public Downloads directory,
     * optionally inside a subfolder.
     */
    fun downloadFile(
        context: Context, url: String, mimetype: String, contentDisposition: String, folderName: String?,
        headers: Map<String, String> = emptyMap()
    ) {
        try {
            val downloadRequest = DownloadManager.Request(Uri.parse(url)).apply {
                allowScanningByMediaScanner()
                setMimeType(mimetype)
                headers.forEach { (key, value) ->
                    addRequestHeader(key, value)
                }
                // Keeps the notification visible while running and after completion.
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            val downloadManager =
                (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            var fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            // Joins the folder and the guessed name with one slash: "Docs" or "Docs/" with "a.pdf"
            // both give "Docs/a.pdf", and a null or empty folder leaves "a.pdf".
            fileName = if (!folderName.isNullOrEmpty())
                if (folderName.endsWith("/"))
                    folderName + fileName
                else
                    "$folderName/$fileName"
            else
                fileName

            downloadRequest.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            downloadManager.enqueue(
                downloadRequest
            )

        } catch (e: Exception) {
            // Every failure, from a malformed URL to a rejected destination, is only printed, so
            // the caller gets no indication that nothing was queued.
            e.printStackTrace()
        }
    }
}
