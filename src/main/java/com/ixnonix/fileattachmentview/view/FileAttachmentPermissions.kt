/*
 * Checks a set of runtime permissions, requests the missing ones through the fragment when there
 * is one and otherwise through the activity, and reports the outcome to IRequestPermissions. Each
 * callback is keyed by the caller's tag, or by the first permission when no tag is given.
 * checkPermissions must run first, because it sets mContext, the tag and the not-granted list that
 * the dialog and both result handlers read. The host must forward onRequestPermissionsResult and
 * onHandleActivityResult to this class so results reach the listener. When any missing permission
 * needs a rationale, a dialog is shown before the request is sent.
 */
package com.ixnonix.fileattachmentview.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixnonix.fileattachmentview.R
import com.ixnonix.fileattachmentview.utils.UIUtils
import com.ixnonix.fileattachmentview.view.listeners.IRequestPermissions

/**
 * Requests go through fragment when it is non-null, since the Unit it returns stops the elvis;
 * activity is used only when fragment is null, and nothing is requested when both are null.
 */
class FileAttachmentPermissions(
    private val fragment: Fragment?,
    private val activity: Activity?,
    private val iRequestPermissions: IRequestPermissions
) {
    /**
     * Set on each checkPermissions call and used as the callback key; when null, callers receive a
     * permission name instead.
     */
    private var mPermissionsTag: String? = null
    /**
     * Filled by checkPermissions and read later by the dialog buttons and onHandleActivityResult,
     * so a new check replaces what those later steps see.
     */
    private var notGrantedPermissions = ArrayList<String>()
    /**
     * Assigned only in checkPermissions; calling isPermissionGranted or showing the dialog before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    companion object {
        /**
         * Sent with every request; onRequestPermissionsResult ignores any other request code.
         */
        private const val MY_PERMISSIONS_REQUEST = 1

    }

    /**
     * Example: with [CAMERA, RECORD_AUDIO] where only CAMERA is granted, notGrantedPermissions
     * becomes [RECORD_AUDIO]. That entry gets a dialog or a direct request. If both were granted,
     * onPermissionGranted(tag ?: CAMERA) fires at once and nothing is requested.
     */
    fun checkPermissions(
        context: Context,
        tag: String? = null,
        message: String = "",
        permissions: ArrayList<String>,
        showRationalPositiveActionText: String? = null,
        showRationalNegativeActionText: String? = null
    ) {
        mContext = context
        if (permissions.isEmpty())
            throw Exception(context.getString(R.string.no_permissions_provided))

        mPermissionsTag = tag
        // Reset so that permissions found missing by an earlier call do not carry into this
        // request.
        notGrantedPermissions = arrayListOf()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notGrantedPermissions.add(it)
            }
        }
        if (notGrantedPermissions.isNotEmpty()) {
            // A single permission that needs a rationale is enough to show the dialog for the
            // whole missing set.
            if (shouldShowRationale(notGrantedPermissions))
                showCustomDialog(message, showRationalPositiveActionText, showRationalNegativeActionText)
            else {
                fragment?.requestPermissions(
                    notGrantedPermissions.toArray(
                        arrayOfNulls<String>(
                            notGrantedPermissions.size
                        )
                    ), MY_PERMISSIONS_REQUEST
                )
                    ?: activity?.let {
                        ActivityCompat.requestPermissions(
                            it,
                            notGrantedPermissions.toArray(
                                arrayOfNulls<String>(
                                    notGrantedPermissions.size
                                )
                            ),
                            MY_PERMISSIONS_REQUEST
                        )
                    }
            }
        } else iRequestPermissions.onPermissionGranted(tag ?: permissions[0])
    }

    /**
     * Handles only request code 1000. It rechecks every permission that was missing at the last
     * checkPermissions call and reports granted only if all of them now pass.
     */
    fun onHandleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                val allGranted = notGrantedPermissions.all { isPermissionGranted(it) }
                if (allGranted) iRequestPermissions.onPermissionGranted(
                    mPermissionsTag ?: notGrantedPermissions[0]
                )
                else iRequestPermissions.onPermissionDenied(mPermissionsTag ?: notGrantedPermissions[0])
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Asks the fragment, then the activity, whether a rationale should be shown for
        // permissions[index]; it yields false when both are null.
        val shouldShowRationaleResult = { index: Int ->
            fragment?.shouldShowRequestPermissionRationale(permissions[index])
                ?: (activity?.let {
                    shouldShowRequestPermissionRationale(
                        it,
                        permissions[index]
                    )
                } ?: false)
        }

        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()) {
                    // A denied permission without rationale means "never ask again" was checked.
                    val permissionsChecked = grantResults.indices.any {
                        grantResults[it] == PackageManager.PERMISSION_DENIED && !shouldShowRationaleResult(it)
                    }


                    // Never-ask-again takes priority over both grant and denial. For example,
                    // results [GRANTED, DENIED], where the denied one has no rationale, trigger
                    // onNeverAskAgainChecked rather than onPermissionDenied.
                    if (permissionsChecked)
                        iRequestPermissions.onNeverAskAgainChecked(
                            mPermissionsTag ?: permissions[0]
                        )
                    else {
                        // Only reached when every denial still allows a rationale, so any denial
                        // here means a plain onPermissionDenied.
                        val permissionsGranted = grantResults.all {
                            it == PackageManager.PERMISSION_GRANTED// Permission was granted.
                        }

                        if (permissionsGranted)
                            // The fallback key here comes from the result array, not from
                            // notGrantedPermissions.
                            iRequestPermissions.onPermissionGranted(mPermissionsTag ?: permissions[0])
                        else
                            iRequestPermissions.onPermissionDenied(
                                mPermissionsTag ?: permissions[0]
                            )
                    }
                }
                return
            }
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            mContext, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stops at the first permission whose rationale flag is true. A null flag, which happens when
     * neither fragment nor activity exists, counts as false.
     */
    private fun shouldShowRationale(permissions: ArrayList<String>): Boolean {
        permissions.forEach { permission ->
            val showRationale =
                fragment?.shouldShowRequestPermissionRationale(permission) ?: (activity?.let {
                    shouldShowRequestPermissionRationale(
                        it,
                        permission
                    )
                })
            if (showRationale == true)
                return true
        }
        return false
    }

    /**
     * The first listener sends the same request as checkPermissions, using the stored not-granted
     * list. The second listener reports denial without requesting anything. A null positive text
     * is passed on as an empty string.
     */
    private fun showCustomDialog(
        message: String,
        showRationalPositiveActionText: String? = null,
        showRationalNegativeActionText: String? = null
    ) {
        UIUtils.showBasicDialog(mContext,
            null,
            message,
            showRationalPositiveActionText ?: "",
            showRationalNegativeActionText,
            false,
            DialogInterface.OnClickListener { _, _ ->
                fragment?.requestPermissions(
                    notGrantedPermissions.toArray(
                        arrayOfNulls<String>(
                            notGrantedPermissions.size
                        )
                    ), MY_PERMISSIONS_REQUEST
                )
                    ?: activity?.let {
                        ActivityCompat.requestPermissions(
                            it,
                            notGrantedPermissions.toArray(
                                arrayOfNulls<String>(
                                    notGrantedPermissions.size
                                )
                            ),
                            MY_PERMISSIONS_REQUEST
                        )
                    }
            },
            DialogInterface.OnClickListener { _, _ ->
                iRequestPermissions.onPermissionDenied(mPermissionsTag ?: notGrantedPermissions[0])
            }
        )
    }
}
