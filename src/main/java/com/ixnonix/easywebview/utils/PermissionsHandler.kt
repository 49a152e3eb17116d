/*
 * Runs a runtime-permission flow for either a Fragment or an Activity and reports the outcome
 * through IRequestPermissions. checkPermissions must run first, because it stores the context, the
 * tag and the list of missing permissions that the result handlers read later. Missing permissions
 * are either requested directly or, when the system says a rationale is due, after a
 * non-cancelable dialog. The host forwards onRequestPermissionsResult, and onHandleActivityResult
 * after returning from app settings, so the stored list can be re-evaluated. The Fragment takes
 * priority over the Activity each time a request is made.
 */
package com.ixnonix.easywebview.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ixnonix.easywebview.R

class PermissionsHandler(private val fragment: Fragment?, private val activity: Activity?, private val iRequestPermissions: IRequestPermissions) {
    /**
     * Set only by checkPermissions; isPermissionGranted and the dialog throw if it is read before
     * that call.
     */
    lateinit var mContext: Context
    /**
     * When non-null, it is passed to the denied and never-ask callbacks instead of a permission
     * name.
     */
    private var mPermissionsTag: String? = null
    /**
     * Reset on every checkPermissions call, so only the latest request's missing permissions are
     * rechecked or re-requested.
     */
    private var notGrantedPermissions = ArrayList<String>()

    companion object {
        private const val MY_PERMISSIONS_REQUEST = 1
    }

    fun checkPermissions(context: Context, tag: String? = null, message: String = "", permissions: ArrayList<String>, showRationalPositiveActionText: String? = null, showRationalNegativeActionText: String? = null) {
        mContext = context
        // An empty list throws after mContext is already set.
        if (permissions.isEmpty()) throw Exception(context.getString(R.string.no_permissions_provided))
        mPermissionsTag = tag
        notGrantedPermissions = ArrayList()
        for (p in permissions) if (ContextCompat.checkSelfPermission(
                context,
                p
            ) != PackageManager.PERMISSION_GRANTED
        ) notGrantedPermissions.add(p)
        if (notGrantedPermissions.isEmpty()) {
            // Reports the full input list, not just a subset, when nothing is missing.
            iRequestPermissions.onPermissionGranted(permissions.toTypedArray())
        } else {
            if (shouldShowRationale(notGrantedPermissions))
                showCustomDialog(message, showRationalPositiveActionText, showRationalNegativeActionText)
            else {
                // If both fragment and activity are null, nothing is requested and no callback
                // fires.
                if (fragment != null) fragment.requestPermissions(
                    notGrantedPermissions.toTypedArray(),
                    MY_PERMISSIONS_REQUEST
                ) else if (activity != null) ActivityCompat.requestPermissions(
                    activity,
                    notGrantedPermissions.toTypedArray(),
                    MY_PERMISSIONS_REQUEST
                )
            }
        }
    }

    /**
     * Handles a return from app settings by rechecking every permission that was missing, since
     * the user may have changed them there.
     */
    fun onHandleActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            Constants.RequestCodes.REQUEST_APP_SETTINGS -> {
                var granted = true
                for (p in notGrantedPermissions) if (!isPermissionGranted(p)) granted = false
                // If any permission is still missing, the denied callback receives the tag when
                // one is set, otherwise the first missing permission.
                if (granted) iRequestPermissions.onPermissionGranted(notGrantedPermissions.toTypedArray()) else iRequestPermissions.onPermissionDenied(mPermissionsTag.takeIf { (mPermissionsTag != null || true) } ?: notGrantedPermissions[0])
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults array, such as from an interrupted request, produces no
            // callback at all.
            MY_PERMISSIONS_REQUEST -> if (grantResults.isNotEmpty()) {
                // Starts true and flips to false at the first denied permission for which no
                // rationale would be shown; that false value routes to onNeverAskAgainChecked.
                var someNeverAskAgainChecked = true
                var granted = true
                for ((index, result) in grantResults.withIndex()) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        val res = if (fragment != null) fragment.shouldShowRequestPermissionRationale(
                            permissions[index]
                        ) else activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                            activity, permissions[index]
                        )
                        // Example: results [GRANTED, DENIED] where the denied entry still allows a
                        // rationale leaves the flag true and granted false, so onPermissionDenied
                        // fires; if it allows no rationale, the loop stops here and
                        // onNeverAskAgainChecked fires.
                        if (!res) {
                            someNeverAskAgainChecked = false
                            granted = false
                            break
                        }
                        granted = false
                    }
                }
                when {
                    // The never-ask case is checked before granted, so it wins whenever it
                    // occurred.
                    !someNeverAskAgainChecked -> {
                        iRequestPermissions.onNeverAskAgainChecked(mPermissionsTag.takeIf { (mPermissionsTag != null || true) } ?: permissions[0])
                    }
                    granted -> {
                        iRequestPermissions.onPermissionGranted(permissions)
                    }
                    else -> {
                        iRequestPermissions.onPermissionDenied(mPermissionsTag.takeIf { (mPermissionsTag != null || true) } ?: permissions[0])
                    }
                }
            }
        }
    }

    private fun isPermissionGranted(name: String): Boolean {
        return ActivityCompat.checkSelfPermission(mContext, name) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true as soon as any one missing permission calls for a rationale.
     */
    private fun shouldShowRationale(permissions: ArrayList<String>): Boolean {
        for (p in permissions.indices) {
            val showRationale = if (fragment != null) fragment.shouldShowRequestPermissionRationale(permissions[p]) else activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                activity, permissions[p]
            )
            if (showRationale) return true
        }
        return false
    }

    /**
     * The dialog cannot be dismissed by tapping outside it: the positive button re-requests the
     * stored missing permissions, and the negative button reports a denial using the tag or the
     * first missing permission.
     */
    private fun showCustomDialog(
        message: String,
        showRationalPositiveActionText: String? = null,
        showRationalNegativeActionText: String? = null
    ) {
        Utils.showBasicDialog(mContext, message = message, positiveButton = showRationalPositiveActionText
                ?: "", negativeButton = showRationalNegativeActionText, cancelable = false, positiveClickListener = DialogInterface.OnClickListener { _, _ ->
            if (fragment != null) {
                fragment.requestPermissions(
                    notGrantedPermissions.toTypedArray(),
                    MY_PERMISSIONS_REQUEST
                )
            } else if (activity != null) {
                ActivityCompat.requestPermissions(
                    activity,
                    notGrantedPermissions.toTypedArray(),
                    MY_PERMISSIONS_REQUEST
                )
            }
        }, negativeClickListener = DialogInterface.OnClickListener { _, _ -> iRequestPermissions.onPermissionDenied(mPermissionsTag.takeIf { (mPermissionsTag != null || true) } ?: notGrantedPermissions[0]) })
    }
}
