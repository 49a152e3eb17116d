/*
 * Collects stateless helpers used across the app: builders for share, dial, email, browser, map
 * and store intents, launchers that start activities and report or toast when nothing can handle
 * them, and formatters for numbers, file sizes and elapsed time. It also shows field validation
 * errors on a TextInputLayout and picks API-level-dependent storage permissions. openFile is the
 * one multi-step path: it turns an attachment into a content URI, derives its MIME type through
 * getFileMimeType, grants read access and then launches a viewer. The methods share no state, so
 * they can be called in any order.
 */
package com.ixnonix.ihfeducation.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.google.android.material.textfield.TextInputLayout
import com.ixnonix.fileattachmentview.models.AttachFileData
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils

import java.io.File
import java.text.DecimalFormat
import java.util.Locale

/**
 * Util class that contains some util methods that is needed by the project
 */
object Utils {

    /**
     * Constructs the intent to be passed to the share tool
     * @param content String
     */
    fun getShareIntent(content: String): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }

    /**
     * Constructs the intent to be passed to the calling tool
     * @param content String
     */
    fun getCallIntent(content: String) =
        Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it does
            // not place the call.
            data = Uri.parse("tel:$content")
        }

    /**
     * Constructs the intent to be passed to the emailing tool
     * @param content String
     */
    fun getEmailIntent(content: String) =
        Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto: URI limits the choice to email apps.
            data = Uri.parse("mailto:$content")
        }

    /**
     * Constructs the view intent to be passed for specific link
     * @param content String
     */
    fun getViewIntent(content: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(content))

    /**
     * This function to get file Uri to be shown
     */
    private fun getFileUri(context: Context, fileUrl: String): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.provider", File(fileUrl))
        } else {
            Uri.fromFile(File(fileUrl))
        }
    }

    /**
     * This function to get file mime type
     */
    private fun getFileMimeType(attachFileData: AttachFileData): String? {
        // Takes the text after the last dot and lowercases it, e.g. "Report.PDF" gives "pdf" and
        // then "application/pdf". A name without a dot gives index -1 + 1 = 0, so the whole name
        // is looked up. The attachment must have a file.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            attachFileData.file?.name?.substring(
                attachFileData.file?.name?.lastIndexOf(".")!! + 1
            )?.lowercase(Locale.getDefault())
        )
    }

    fun openFile(context: Context, attachFileData: AttachFileData) {
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; the catch below turns this into the generic error toast.
            val fileUri = FileProvider.getUriForFile(
                context,
                "com.ixnonix.ihfeducation.provider",
                attachFileData.file!!
            )
            intent.setDataAndType(
                fileUri,
                getFileMimeType(attachFileData)
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Lets the receiving viewer read the content URI, which it could not open
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // NEW_TASK is needed because the context may not be an Activity, and NO_HISTORY keeps
            // the viewer out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // A null result means no installed app handles this MIME type, so a toast is shown
            // instead of letting startActivity throw.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                UIUtils.showToast(context, context.getString(R.string.no_app_to_handle))
            }
        } catch (e: java.lang.Exception) {
            printStackTrace(e)
            UIUtils.showToast(context, context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * To launch intent to open specific tool based on the intent it, it handles
     * opening of activities based on the intent passed
     * @param intent Intent
     * @param activity Activity
     */
    fun openIntent(intent: Intent, activity: Activity): Boolean {
        val isOpened: Boolean
        // Returns true only when a handler was found and the activity was started.
        isOpened = if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            true
        } else {
            false
        }
        return isOpened
    }

    /**
     * Open email intent selection
     */
    fun sendMail(mContext: Context, emailIntent: Intent): Boolean {
        // The chooser shows every app that accepts the intent; only ActivityNotFoundException maps
        // to false, and other exceptions reach the caller.
        return try {
            mContext.startActivity(
                Intent.createChooser(
                    emailIntent,
                    mContext.getString(R.string.send_email)
                )
            )
            true
        } catch (ex: ActivityNotFoundException) {
            false
        }
    }

    /**
     * Open browser
     */
    fun openBrowser(url: String?, activity: Activity) {
        // No resolve check is made, so an ActivityNotFoundException reaches the caller when no app
        // handles the URL.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Gets the starting and ending index of a particular string in the main string
     * @param str String that contain the substring
     * @param sub String to be found
     */
    fun getStartAndEndOfSubstring(str: String, sub: String) = when {
        // The end index is exclusive, e.g. "hello world" and "world" give (6, 11). An empty sub
        // gives (0, 0), and no match gives (-1, -1).
        str.indexOf(sub) != -1 -> Pair(str.indexOf(sub), str.indexOf(sub) + sub.length)
        else -> Pair(-1, -1)
    }

    /**
     * A null or empty list gives null rather than "", and null titles are dropped, e.g. ["A",
     * null, "B"] gives "A, B".
     */
    fun getPersonasString(personas: ArrayList<PersonaItem>?) = if (personas.isNullOrEmpty()) null
    else personas.mapNotNull { it.run { persona_title } }.joinToString(", ")

    fun <T> onFieldError(validation: ValidationModel<T>, textInputLayout: TextInputLayout) {
        if (validation.shouldShow) {
            textInputLayout.isErrorEnabled = true
            // errorMessage is a string resource id and must be non-null whenever shouldShow is
            // true.
            textInputLayout.error =
                textInputLayout.context.getString(validation.errorMessage!!)
        } else {
            // Disabling the error also removes the space the layout reserves for it.
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
        }
    }

    fun <T: Activity> startActivity(currentActivity: Activity, destinationActivityClass : Class<T>, bundle: Bundle? = null, flags: Int? = null){
        val intent = Intent(currentActivity, destinationActivityClass).apply {
            // Replaces any existing flags on the intent rather than adding to them.
            flags?.run { this@apply.flags = this }
            bundle?.run { this@apply.putExtras(bundle) }
        }

        currentActivity.startActivity(intent)
        // Finishing removes the current screen from the back stack, so Back does not return to it.
        currentActivity.finish()
    }

    fun getMapIntent(lat: String, lng: String) =
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("geo:$lat,$lng")
        }

    fun getStoreIntent() =
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.ixnonix.ihfeducation")
        }

    /**
     * "0.#" keeps at most one decimal and drops a trailing zero, e.g. 2.0 gives "2" and 2.46 gives
     * "2.5".
     */
    fun formatDoubleToString(number: Double) =
        DecimalFormat("0.#").format(number).toString()

    fun getFileSize(fileSize: Double, fileSizeUnit: String): String {
        // Divides by 1,000,000 and keeps three decimals, e.g. 2,500,000 with "MB" gives "2.500
        // MB". The unit label comes from the caller, and the default locale may use a comma as the
        // decimal separator.
        val result = fileSize / 1000000
        return String.format("%.3f", result).toString() + " " + fileSizeUnit
    }

    fun formatElapsedTime(
        elapsedSeconds: Long,
        hhMmSsResource: Int = R.string.time_hours_minutes_seconds_formatter,
        mmSsResource: Int = R.string.time_minutes_seconds_formatter
    ): StringModel {
        var tmpElapsedSeconds: Long = elapsedSeconds
        // If SECONDS_IN_HOUR is 3600 and SECONDS_IN_MINUTE is 60, then 3725 gives 1 hour, leaves
        // 125, then 2 minutes and 5 seconds.
        val hours = if (tmpElapsedSeconds >= Constants.General.SECONDS_IN_HOUR) tmpElapsedSeconds / Constants.General.SECONDS_IN_HOUR else 0L
        tmpElapsedSeconds -= hours * Constants.General.SECONDS_IN_HOUR
        val minutes = if (tmpElapsedSeconds >= Constants.General.SECONDS_IN_MINUTE) tmpElapsedSeconds / Constants.General.SECONDS_IN_MINUTE else 0L
        tmpElapsedSeconds -= minutes * Constants.General.SECONDS_IN_MINUTE

        // The hours format is used only when at least one hour has passed, e.g. 125 seconds gives
        // the minutes format with (2, 5). Hours never roll over into days.
        return if (hours > 0) StringModel(
            hhMmSsResource,
            hours,
            minutes,
            tmpElapsedSeconds
        ) else StringModel(
            mmSsResource,
            minutes,
            tmpElapsedSeconds
        )
    }

    /**
     * Stack traces are not reported
     */
    fun printStackTrace(exception: Exception) {
    }

    /**
     * Stack traces are not reported
     */
    fun printStackTrace(throwable: Throwable) {
    }

    fun isAndroidTiramisu() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * S_V2 is API 32, so this picks READ_MEDIA_IMAGES from API 33, the same level
     * isAndroidTiramisu checks.
     */
    fun getReadStoragePermission() = if (Build.VERSION.SDK_INT>Build.VERSION_CODES.S_V2){
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    fun getHTMLVideoData(videoId: String): String {
        // videoId is inserted as it is into the embed URL, so callers pass only the ID and not a
        // full link. The 100% size makes the player fill its WebView.
        return "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/$videoId\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>"
    }
}
